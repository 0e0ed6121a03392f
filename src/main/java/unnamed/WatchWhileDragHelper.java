package unnamed;

/** Tracks whether the watch-while layout must be laid out again after a drag or mode change. */
public final class WatchWhileDragHelper {
  public boolean layoutDirty;
}
