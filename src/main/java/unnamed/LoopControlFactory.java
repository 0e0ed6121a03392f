/*
 * Builds a LoopControl for each button, indicator and container, all bound to the one playback
 * controller held by this factory.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class LoopControlFactory {
  private final PlaybackController player;

  public LoopControlFactory(PlaybackController player) {
    this.player = player;
  }

  public final LoopControl create(ImageView button, ImageView indicator, View container) {
    return new LoopControl(player, button, indicator, container);
  }
}
