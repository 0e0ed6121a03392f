package unnamed;

/** Applies a playback state to the overlay on the UI thread. */
public final class PlaybackStateUpdate implements Runnable {
  private final MusicControlsOverlay overlay;
  private final PlaybackState state;

  public PlaybackStateUpdate(MusicControlsOverlay overlay, PlaybackState state) {
    this.overlay = overlay;
    this.state = state;
  }

  @Override
  public final void run() {
    overlay.playbackState = state;
    overlay.updateControls();
    overlay.scheduleAutoHide();
  }
}
