package unnamed;

import android.view.View;

/** Forgets a half-made double tap when the overlay leaves the window. */
public final class GestureAttachListener implements View.OnAttachStateChangeListener {
  private final GestureSeekHelper helper;

  public GestureAttachListener(GestureSeekHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    helper.lastTapTime = 0;
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    helper.lastTapTime = 0;
  }
}
