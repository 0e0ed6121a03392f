/*
 * Wiring happens once, in the constructor; the speed controller and controls mode are only stored.
 */
package unnamed;

import com.google.android.apps.youtube.music.watchpage.MusicPlaybackControls;

import anddea.yrf.youtube.music.R;

/** Sends the play/pause, next and previous buttons to the player. */
public final class ControlsBinder {
  public final PlaybackSpeedController speedController;
  public final int controlsMode;

  public ControlsBinder(PlaybackController player, PlaybackSpeedController speedController, MusicPlaybackControls controls,
      Integer controlsMode) {
    this.speedController = speedController;
    // Unboxes the mode, so a null controlsMode throws here.
    this.controlsMode = controlsMode;
    // controls must contain the three button ids; each listener calls the player at click time.
    controls.findViewById(R.id.player_control_play_pause_replay_button).setOnClickListener(v -> player.togglePlayPause());
    controls.findViewById(R.id.player_control_next_button).setOnClickListener(v -> player.next());
    controls.findViewById(R.id.player_control_previous_button).setOnClickListener(v -> player.previous());
  }
}
