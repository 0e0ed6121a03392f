/*
 * Holds seven app-level providers as public, mutable fields; each stays null until whoever builds
 * the component assigns it.
 */
package unnamed;

/** What the app provides to the action bar. */
public final class AppComponent {
  public DependencyProvider clientSourceProvider;
  public DependencyProvider backgroundExecutorProvider;
  public DependencyProvider musicServiceProvider;
  public DependencyProvider mdxServiceProvider;
  public DependencyProvider downloadStateProvider;
  public DependencyProvider accountStateProvider;
  public DependencyProvider offlineStateProvider;
}
