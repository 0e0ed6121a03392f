/*
 * Holds a TimeBarState and writes its position and maximum, both in milliseconds, into the labels
 * and into the bar's content description, which joins the two with " / ". The callers decide when
 * to refresh each.
 */
package unnamed;

/** Keeps a time bar and its labels in step with the state it shows. */
public abstract class BaseTimeBarPresenter {
  public final TimeBarState state = new TimeBarState();
  public final MusicTimeBar timeBarView;
  public final TimeLabels labels;

  protected BaseTimeBarPresenter(MusicTimeBar timeBarView, TimeLabels labels) {
    this.timeBarView = timeBarView;
    this.labels = labels;
  }

  public final void stopScrubbing() {
    timeBarView.endScrub();
  }

  public final void updateTimeLabels() {
    // Both times are cast to int before they are formatted.
    labels.setTimes(DurationFormatter.format((int) state.positionMs), DurationFormatter.format((int) state.maxPositionMs));
  }

  public final void updateContentDescription() {
    timeBarView.setContentDescription(DurationFormatter.format((int) state.positionMs) + " / "
        + DurationFormatter.format((int) state.maxPositionMs));
  }
}
