package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

/** Moves a colour to a new one over a time. */
public abstract class ColorAnimator {
  private final ValueAnimator animator = new ValueAnimator();
  /** The colour the next animation starts from. */
  public int targetColor;

  protected ColorAnimator() {
    animator.setEvaluator(new ArgbEvaluator());
    animator.addUpdateListener(a -> apply(targetColor = (Integer) a.getAnimatedValue()));
  }

  public final void animateTo(int target, long durationMs) {
    animator.cancel();
    animator.setIntValues(targetColor, target);
    animator.setDuration(durationMs);
    animator.start();
  }

  public final void animateTo(int target) {
    animateTo(target, 300);
  }

  /** Stops any animation and shows the colour at once. */
  public final void reset(int color) {
    animator.cancel();
    apply(targetColor = color);
  }

  protected abstract void apply(int color);
}
