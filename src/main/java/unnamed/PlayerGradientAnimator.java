/*
 * Each apply builds a fresh top-to-bottom GradientDrawable from the given colours, first colour at
 * the top, and sets it as the page's background.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/** Paints the player page's gradient. */
public final class PlayerGradientAnimator extends GradientAnimator {
  private final MusicPlayerPageController controller;

  public PlayerGradientAnimator(MusicPlayerPageController controller) {
    this.controller = controller;
  }

  @Override
  protected final void apply(int[] colors) {
    controller.playerPage.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
  }
}
