package unnamed;

/** What a queue row's offline badge is made with. */
public final class OfflineBadgeControllerFactory {
  public LazyProvider activityProvider;
  public LazyProvider offlineStoreProvider;
  public LazyProvider downloadMonitorProvider;
  public LazyProvider settingsProvider;
  public LazyProvider schedulerProvider;
}
