/*
 * Moves two colours from previous to current. Each animator frame blends both pairs by the
 * animated fraction and passes the blended pair to apply.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Moves a gradient from its previous colours to its current ones. */
public abstract class GradientAnimator {
  /**
   * Both arrays must hold at least two colours; only indexes 0 and 1 are read.
   */
  public int[] previous = new int[2];
  public int[] current = new int[2];
  public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

  protected GradientAnimator() {
    animator.addUpdateListener(a -> apply(mix(previous, current, a.getAnimatedFraction())));
  }

  private static int[] mix(int[] from, int[] to, float fraction) {
    android.animation.ArgbEvaluator evaluator = new android.animation.ArgbEvaluator();
    return new int[] {(Integer) evaluator.evaluate(fraction, from[0], to[0]), (Integer) evaluator.evaluate(fraction, from[1], to[1])};
  }

  protected abstract void apply(int[] colors);
}
