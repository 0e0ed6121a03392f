/*
 * Listens to the container's layout transitions to tidy up after the slim status bar moves.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/** Once the bar has slid out, the space it left is given back. */
public final class StatusBarTransitionListener implements LayoutTransition.TransitionListener {
  private final SlimStatusBarController controller;

  public StatusBarTransitionListener(SlimStatusBarController controller) {
    this.controller = controller;
  }

  @Override
  public final void startTransition(LayoutTransition transition, ViewGroup container, View view, int type) {
    // Clears any vertical offset left on the view, such as the upward slide from createAnimator,
    // so the transition runs from its laid-out position.
    view.setTranslationY(0f);
  }

  @Override
  public final void endTransition(LayoutTransition transition, ViewGroup container, View view, int type) {
    // Only the slim bar's own disappearance resets the inset to 0; other views and appearing
    // changes leave it alone, while StatusBarLayoutListener sets it as the bar shows.
    if (type == LayoutTransition.DISAPPEARING && view == controller.statusBar) {
      ((InsetController) controller.settingsSupplier.get()).setInset(0);
    }
  }
}
