/*
 * A ColorAnimator whose apply step paints each colour it is given onto the player bottom sheet's
 * background.
 */
package unnamed;

import com.google.android.apps.youtube.music.watchpage.mpp.MppPlayerBottomSheet;

/** Colours the bottom sheet. */
public final class SheetColorAnimator extends ColorAnimator {
  private final MppPlayerBottomSheet sheet;

  public SheetColorAnimator(MppPlayerBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  protected final void apply(int color) {
    sheet.setBackgroundColor(color);
  }
}
