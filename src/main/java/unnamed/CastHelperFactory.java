/*
 * Keeps the player so callers pass only a container; each create call adds a new pill to that
 * container.
 */
package unnamed;

import android.widget.FrameLayout;

public final class CastHelperFactory {
  private final PlaybackController player;

  public CastHelperFactory(PlaybackController player) {
    this.player = player;
  }

  public final CastHelper create(FrameLayout audioVideoSwitchContainer) {
    return new CastHelper(player, audioVideoSwitchContainer);
  }
}
