/*
 * Makes a RateControl with the player it holds; the view passed in must be a TextView, or the cast
 * throws.
 */
package unnamed;

import android.view.View;

public final class RateControlFactory {
  private final PlaybackController player;

  public RateControlFactory(PlaybackController player) {
    this.player = player;
  }

  public final RateControl create(View textButton) {
    return new RateControl(player, (android.widget.TextView) textButton);
  }
}
