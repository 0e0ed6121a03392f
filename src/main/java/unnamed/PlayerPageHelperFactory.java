/*
 * Holds one provider for each of the thirteen dependencies that PlayerPageHelper's constructor
 * takes after its two containers, listed in the same order.
 */
package unnamed;

/** What the artwork pager of the player page is made with. */
public final class PlayerPageHelperFactory {
  public DependencyProvider activityProvider;
  public DependencyProvider pagerStateProvider;
  public DependencyProvider pagerItemsProvider;
  public DependencyProvider queueProvider;
  public DependencyProvider navigationProvider;
  public DependencyProvider imageLoaderProvider;
  public DependencyProvider thumbnailProvider;
  public DependencyProvider pagerAdapterProvider;
  public DependencyProvider pagerItemFactoryProvider;
  public DependencyProvider transitionProvider;
  public DependencyProvider accessibilityProvider;
  public DependencyProvider clientSourceProvider;
  public DependencyProvider experimentsProvider;
}
