/*
 * Holds, as public fields, the providers for the dependencies of the player's bottom sheet. The
 * class has no methods and does nothing with the providers itself.
 */
package unnamed;

/** What the player's bottom sheet is made with. */
public final class BottomSheetControllerFactory {
  /**
   * Every field is non-final and starts as null, so each one must be set before anything calls get
   * on it.
   */
  public DependencyProvider activityProvider;
  public DependencyProvider tabsProvider;
  public DependencyProvider interactionLoggerProvider;
  public DependencyProvider sheetLoggerProvider;
  public DependencyProvider sheetExperimentsProvider;
  public DependencyProvider playerResponseStoreProvider;
  public DependencyProvider accountIdentityProvider;
  public DependencyProvider navigatorProvider;
  public DependencyProvider upNextProvider;
  public DependencyProvider lyricsTabProvider;
  public DependencyProvider relatedTabProvider;
  public DependencyProvider tabRendererProvider;
  public DependencyProvider watchPageStateProvider;
  public DependencyProvider layoutExperimentsProvider;
  public DependencyProvider lyricsControllerProvider;
  public DependencyProvider queueTabProvider;
  public DependencyProvider featureFlagsProvider;
  public DependencyProvider headerProvider;
  public DependencyProvider handleProvider;
  public DependencyProvider dragProvider;
  public DependencyProvider scrimProvider;
  public DependencyProvider peekProvider;
  public DependencyProvider insetsProvider;
  public DependencyProvider themeProvider;
  public DependencyProvider queueControllerProvider;
  public DependencyProvider relatedControllerProvider;
  public DependencyProvider tabSelectionProvider;
  public DependencyProvider tabStateProvider;
  public DependencyProvider themeHelperProvider;
  public DependencyProvider visualElementLoggerProvider;
  public DependencyProvider optionalTabProvider;
}
