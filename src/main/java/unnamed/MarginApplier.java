/*
 * Sets a view's bottom margin from a MarginSpec, but only when the spec marks that margin as
 * present.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class MarginApplier {
  private MarginApplier() {}

  public static void apply(MarginSpec spec, View view) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Views whose params carry no margins are left unchanged.
    if ((spec.presenceBits & 4) != 0 && params instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) params).bottomMargin = spec.bottomMargin;
      view.setLayoutParams(params);
    }
  }
}
