/*
 * Carries one fixed flag telling listeners whether the controls are now shown.
 */
package unnamed;

public final class ControlsVisibilityEvent {
  public final boolean visible;

  public ControlsVisibilityEvent(boolean visible) {
    this.visible = visible;
  }
}
