package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Gives the touches on the overlay, outside its buttons, to the overlay's gesture handlers. */
public final class OverlayGestureListener implements View.OnTouchListener {
  private final MusicControlsOverlay overlay;

  public OverlayGestureListener(MusicControlsOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return overlay.gestureDispatcher.dispatch(event);
  }
}
