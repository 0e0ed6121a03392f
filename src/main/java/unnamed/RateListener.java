/*
 * Gets the player's new speed once RateControl.setListener registers it.
 */
package unnamed;

public interface RateListener {
  void onRateChanged(float rate);
}
