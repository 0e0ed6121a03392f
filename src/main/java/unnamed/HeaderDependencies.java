/*
 * Bundles six LazyProvider fields, each assigned once in the constructor and read directly by
 * callers. Nothing in this class asks any provider for its value.
 */
package unnamed;

/** What a header presenter's subscribe button needs, each given when first asked for. */
public final class HeaderDependencies {
  public final LazyProvider activityProvider;
  public final LazyProvider commandRouterProvider;
  public final LazyProvider subscriptionManagerProvider;
  public final LazyProvider identityStoreProvider;
  public final LazyProvider eventStreamProvider;
  public final LazyProvider dialogControllerProvider;

  /**
   * Arguments are stored in the order given, with no null checks, so a null provider shows up only
   * when a caller uses that field.
   */
  public HeaderDependencies(LazyProvider activityProvider, LazyProvider commandRouterProvider,
      LazyProvider subscriptionManagerProvider, LazyProvider identityStoreProvider,
      LazyProvider eventStreamProvider, LazyProvider dialogControllerProvider) {
    this.activityProvider = activityProvider;
    this.commandRouterProvider = commandRouterProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.eventStreamProvider = eventStreamProvider;
    this.dialogControllerProvider = dialogControllerProvider;
  }
}
