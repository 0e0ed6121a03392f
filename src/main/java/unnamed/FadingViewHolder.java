/*
 * Pairs a view with a ViewFader whose fade duration is set once, at construction. show passes
 * visibility and animate straight to the fader.
 */
package unnamed;

import android.view.View;

/** A view that fades in and out. */
public final class FadingViewHolder {
  public final View view;
  private final ViewFader fader;

  public FadingViewHolder(View view, int fadeMs) {
    this.view = view;
    fader = new ViewFader(view);
    fader.setFadeDuration(fadeMs);
  }

  public final void show(boolean visible, boolean animate) {
    fader.show(visible, animate);
  }
}
