package unnamed;

import android.view.accessibility.AccessibilityManager;

/** The controls stay up, without a timeout, while touch exploration is on. */
public final class ControlsTimeoutPolicy {
  private final AccessibilityManager accessibility;

  public ControlsTimeoutPolicy(AccessibilityManager accessibility) {
    this.accessibility = accessibility;
  }

  public final boolean keepControlsVisible() {
    return accessibility.isTouchExplorationEnabled();
  }
}
