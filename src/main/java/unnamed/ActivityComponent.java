/*
 * Holds the activity's providers as public fields that stay null until assigned;
 * visualElementHelper() returns the single helper created with the component.
 */
package unnamed;

/** What the activity provides to the action bar. */
public final class ActivityComponent {
  public DependencyProvider activityProvider;
  public DependencyProvider actionSettingsProvider;
  public DependencyProvider menuProvider;
  public DependencyProvider playlistProvider;
  public DependencyProvider radioStateProvider;
  private final VisualElementHelper visualElementHelper = new VisualElementHelper();

  public final VisualElementHelper visualElementHelper() {
    return visualElementHelper;
  }
}
