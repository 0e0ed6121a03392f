/*
 * Each time the slim bar lays out while it is inside its container, its new height becomes the
 * content inset.
 */
package unnamed;

import android.view.View;

/** The content moves down by the bar's height. */
public final class StatusBarLayoutListener implements View.OnLayoutChangeListener {
  private final SlimStatusBarController controller;

  public StatusBarLayoutListener(SlimStatusBarController controller) {
    this.controller = controller;
  }

  @Override
  public final void onLayoutChange(View bar, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // The height is bottom minus top, e.g. 0 to 48 gives 48. The check skips bars already removed,
    // so a late layout cannot restore an inset that the end of the transition reset to 0.
    if (controller.isStatusBarShowing()) {
      ((InsetController) controller.settingsSupplier.get()).setInset(bottom - top);
    }
  }
}
