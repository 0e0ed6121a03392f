package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The base of the player's overlays: a frame over the player's video or artwork. */
public abstract class ControlsOverlayLayout extends FrameLayout {
  public ControlsOverlayLayout(Context context) {
    super(context);
  }
}
