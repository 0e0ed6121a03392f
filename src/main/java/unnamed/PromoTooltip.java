package unnamed;

import android.view.View;

/** A tooltip that points at a view once, to introduce a feature. */
public final class PromoTooltip {
  public final String text;
  public final View anchor;
  public final int placement;
  public final int dismissBehavior;
  public final float widthRatio;

  PromoTooltip(String text, View anchor, int placement, int dismissBehavior, float widthRatio) {
    this.text = text;
    this.anchor = anchor;
    this.placement = placement;
    this.dismissBehavior = dismissBehavior;
    this.widthRatio = widthRatio;
  }

  public static PromoTooltipBuilder builder() {
    return new PromoTooltipBuilderImpl();
  }
}
