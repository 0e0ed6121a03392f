package unnamed;

import android.view.View;

/** A tap on the live label jumps to the live head, the end of what has been streamed. */
public final class LiveLabelClickListener implements View.OnClickListener {
  private final MusicControlsOverlay overlay;

  public LiveLabelClickListener(MusicControlsOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onClick(View view) {
    if (overlay.playbackController != null) {
      overlay.playbackController.seekTo(overlay.totalDuration);
    }
  }
}
