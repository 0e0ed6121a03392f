package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Gesture seek: a double tap on the left third of the overlay seeks back one increment, on the
 * right third forward; any other tap shows or hides the controls.
 */
public final class GestureSeekHelper {
  public final SeekIncrement seekIncrement;
  public boolean enabled;
  public GestureOverlay gestureOverlay;
  long lastTapTime;
  private float lastTapX;

  public GestureSeekHelper(SeekIncrement seekIncrement, boolean enabled) {
    this.seekIncrement = seekIncrement;
    this.enabled = enabled;
  }

  public final void onTap(MotionEvent event, MusicControlsOverlay overlay) {
    int width = gestureOverlay.targetView.getWidth();
    int side = event.getX() < width / 3f ? -1 : event.getX() > width * 2 / 3f ? 1 : 0;
    boolean doubleTap = event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
        && side != 0 && side == (lastTapX < width / 3f ? -1 : lastTapX > width * 2 / 3f ? 1 : 0);
    lastTapTime = event.getEventTime();
    lastTapX = event.getX();
    if (doubleTap) {
      lastTapTime = 0;
      long step = side * seekIncrement.getDuration().toMillis();
      long position = Math.max(0L, Math.min(overlay.totalDuration, overlay.timeBarPresenter.state.positionMs + step));
      overlay.playbackController.seekToFrom(position, SeekSource.SEEK_SOURCE_GESTURE);
    } else if (overlay.isControlsAllowed()) {
      overlay.cancelAutoHide();
      overlay.fadeOutControls(overlay.fadeDuration);
    } else {
      overlay.showControlsAnimated();
    }
  }
}
