/*
 * Creates ShuffleControl instances for given views, all sharing the one PlaybackController handed
 * to the factory.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ShuffleControlFactory {
  private final PlaybackController player;

  public ShuffleControlFactory(PlaybackController player) {
    this.player = player;
  }

  public final ShuffleControl create(ImageView button, ImageView indicator, View container) {
    // Returned uninitialized: initialize sets the label and first state.
    return new ShuffleControl(player, button, indicator, container);
  }
}
