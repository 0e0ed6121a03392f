package unnamed;

import android.view.View;

/** A hint to show once at a view. */
public final class OverlayRequest {
  public final Overlay overlay;
  public final View anchor;

  public OverlayRequest(Overlay overlay, View anchor) {
    this.overlay = overlay;
    this.anchor = anchor;
  }
}
