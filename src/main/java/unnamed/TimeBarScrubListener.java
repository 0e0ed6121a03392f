package unnamed;

/** Hears a scrub of the overlay's time bar: the controls stay up during it, and its end seeks. */
public final class TimeBarScrubListener implements TimeBarListener {
  public boolean isScrubbing;
  private final MusicControlsOverlay overlay;

  public TimeBarScrubListener(MusicControlsOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void seekToPosition(int event, long positionMs) {
    if (event == 1) {
      isScrubbing = true;
      overlay.cancelAutoHide();
    } else if (event == 3) {
      isScrubbing = false;
      if (overlay.playbackController != null) {
        overlay.playbackController.seekTo(positionMs);
      }
      overlay.timeBarPresenter.stopScrubbing();
      overlay.scheduleAutoHide();
    }
  }
}
