/*
 * Applies each colour as the background of the view that the provider returns, and looks the view
 * up again on every apply call.
 */
package unnamed;

import android.view.View;

/** Colours the mini player. */
public final class MiniPlayerColorAnimator extends ColorAnimator {
  /**
   * This provider must supply a View, because its result is cast on each apply.
   */
  private final DependencyProvider miniPlayerProvider;

  public MiniPlayerColorAnimator(DependencyProvider miniPlayerProvider) {
    this.miniPlayerProvider = miniPlayerProvider;
  }

  @Override
  protected final void apply(int color) {
    ((View) miniPlayerProvider.get()).setBackgroundColor(color);
  }
}
