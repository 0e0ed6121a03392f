package unnamed;

/** Told when a list's new content has arrived. */
public interface RefreshController {
  void onRefreshDone();
}
