/*
 * Holds the tooltip's parts until build; text and anchor are set directly, and widthRatio defaults
 * to 1 when never set.
 */
package unnamed;

import android.view.View;

public final class PromoTooltipBuilderImpl extends PromoTooltipBuilder {
  public String text;
  public View anchor;
  private int placement;
  private int dismissBehavior;
  private float widthRatio = 1f;

  public final void setPlacement(int placement) {
    this.placement = placement;
  }

  public final void setDismissBehavior(int dismissBehavior) {
    this.dismissBehavior = dismissBehavior;
  }

  public final void setWidthRatio(float widthRatio) {
    this.widthRatio = widthRatio;
  }

  @Override
  public final PromoTooltip build() {
    // Each build makes a new tooltip from the current values, so later setter calls don't change
    // earlier tooltips.
    return new PromoTooltip(text, anchor, placement, dismissBehavior, widthRatio);
  }
}
