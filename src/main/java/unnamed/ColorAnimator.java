package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

/** Moves a colour to a new one over a time. */
public abstract class ColorAnimator {
  private final ValueAnimator animator = new ValueAnimator();
  private int color;

  protected ColorAnimator() {
    animator.setEvaluator(new ArgbEvaluator());
    animator.addUpdateListener(a -> apply(color = (Integer) a.getAnimatedValue()));
  }

  public final void animateTo(int target, long durationMs) {
    animator.cancel();
    animator.setIntValues(color, target);
    animator.setDuration(durationMs);
    animator.start();
  }

  protected abstract void apply(int color);
}
