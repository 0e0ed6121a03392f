/*
 * Holds one shared easing curve as a static field; the private constructor stops instances from
 * being made.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
  /** Material's standard easing. */
  public static final TimeInterpolator standard = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

  private Interpolators() {}
}
