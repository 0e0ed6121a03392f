package unnamed;

/** New content starts the scroll depth over. */
public final class ScrollTrackerListener implements AdapterListener {
  private final ScrollTracker tracker;

  public ScrollTrackerListener(ScrollTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void onContentChanged(PageAdapter adapter) {
    tracker.reset();
  }
}
