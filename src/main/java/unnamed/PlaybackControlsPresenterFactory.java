/*
 * Holds, as public fields, the providers the controls presenter is made from. This code sets none
 * of them, so each stays null until it is assigned from outside. Callers cast whatever get()
 * returns.
 */
package unnamed;

/** What the watch page's controls presenter is made with. */
public final class PlaybackControlsPresenterFactory {
  public DependencyProvider playerInfoProvider;
  public DependencyProvider loggerProvider;
  public DependencyProvider playerStateMonitorProvider;
  public DependencyProvider scrubberProvider;
  public DependencyProvider scheduledExecutorProvider;
  public DependencyProvider executorProvider;
  public DependencyProvider shuffleControlFactoryProvider;
  public DependencyProvider loopControlFactoryProvider;
  public DependencyProvider controlsModeProvider;
  public DependencyProvider adClickthroughProvider;
  public DependencyProvider rateControlFactoryProvider;
  public DependencyProvider experimentsProvider;
}
