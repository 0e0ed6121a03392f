package unnamed;

import android.view.View;

/** The overlay's touch layer: the view whose touches go to the gesture listener. */
public final class GestureOverlay {
  public final View targetView;
  public final SeekIncrement seekIncrement;

  public GestureOverlay(MusicControlsOverlay overlay, OverlayGestureListener listener, SeekIncrement seekIncrement) {
    this.targetView = overlay;
    this.seekIncrement = seekIncrement;
    targetView.setOnTouchListener(listener);
  }
}
