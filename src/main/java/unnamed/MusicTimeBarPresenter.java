/*
 * Drives the player's time bar. setMode scales the bar's height, and show and hide record whether
 * it should appear. updateVisibility combines that with showTimeBar before calling the bar's
 * fader. onShown and refresh push the shared state to the view and update the time labels.
 */
package unnamed;

import android.view.View;

/** The player's time bar: mode 1 is the thin bar, mode 2 the full bar with its labels. */
public final class MusicTimeBarPresenter extends BaseTimeBarPresenter {
  public final MusicTimeBar timeBar;
  public int defaultColor = 0xFFFFFFFF;
  public boolean showTimeBar = true;
  private int mode = 1;
  private boolean shown;

  public MusicTimeBarPresenter(MusicTimeBar timeBar, TimeLabels labels) {
    super(timeBar, labels);
    this.timeBar = timeBar;
    state.playedColor = defaultColor;
    state.emptyColor = 0x4DFFFFFF;
  }

  public final void setMode(int mode) {
    this.mode = mode;
    // Any mode other than 2 draws the bar at half height.
    timeBar.setScaleY(mode == 2 ? 1f : 0.5f);
  }

  public final int getMode() {
    return mode;
  }

  public final void onShown() {
    updateTimeLabels();
    timeBarView.setState(state);
  }

  public final void show() {
    shown = true;
    updateVisibility(false);
  }

  public final void hide(boolean animate) {
    shown = false;
    updateVisibility(animate);
  }

  public final void refresh() {
    timeBarView.setState(state);
    updateTimeLabels();
  }

  public final void updateVisibility(boolean animate) {
    boolean visible = shown && showTimeBar;
    // The fader runs only when the wanted visibility differs from the bar's current one.
    if (visible != (timeBar.getVisibility() == View.VISIBLE)) {
      timeBar.primaryFader.show(visible, animate);
    }
  }
}
