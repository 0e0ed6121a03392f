/*
 * Makes ControlsListener objects that keep no state and answer each query by asking the player at
 * that moment, so the controls see current values.
 */
package unnamed;

import com.google.android.apps.youtube.music.watchpage.MusicPlaybackControls;

public final class ControlsListenerFactory {
  private final PlayerInfo player;

  public ControlsListenerFactory(PlayerInfo player) {
    this.player = player;
  }

  /** The listener reads the player for the controls. */
  public final ControlsListener create(MusicPlaybackControls controls, MusicPlaybackControls target) {
    return new ControlsListener() {
      @Override
      public boolean isPlaying() {
        return player.isPlaying();
      }

      @Override
      public boolean hasNext() {
        return player.hasNext();
      }

      @Override
      public boolean hasPrevious() {
        return player.hasPrevious();
      }
    };
  }
}
