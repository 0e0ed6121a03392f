/*
 * update() turns the player's PlaybackState into a PlayPauseState. setState() stores that state
 * and sets the icon and the accessibility label from it. The stored state lets a newly attached
 * button be repainted.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;

import com.google.android.libraries.youtube.common.ui.TouchImageView;

/** Shows the play, pause or replay icon, and its label, for the player's state. */
public final class PlayPauseController {
  private final Context context;
  private TouchImageView button;
  private PlayPauseState state;

  public PlayPauseController(TouchImageView button, Context context) {
    this.button = button;
    this.context = context;
  }

  /**
   * A new button view is repainted with the last state. Before any state exists, it is left as it
   * is.
   */
  public final void attach(TouchImageView button) {
    this.button = button;
    if (state != null) {
      setState(state);
    }
  }

  /** The overlay's play/pause/replay button: replay once ended, play until playing. */
  public final void update(PlaybackState playback) {
    // NEW, PAUSED and any error status all count as PAUSED here.
    setState(new PlayPauseState(playback.status == PlaybackStatus.PLAYING ? PlayPauseStatus.PLAYING
        : playback.status == PlaybackStatus.ENDED ? PlayPauseStatus.ENDED : PlayPauseStatus.PAUSED, playback.isLoading));
  }

  public final void setState(PlayPauseState state) {
    this.state = state;
    int icon;
    int label;
    // The icon offers the next action, so a playing track shows pause. The final else covers ENDED
    // and shows replay.
    if (state.status == PlayPauseStatus.PLAYING) {
      icon = R.drawable.player_pause;
      label = R.string.accessibility_pause;
    } else if (state.status == PlayPauseStatus.PAUSED) {
      icon = R.drawable.player_play;
      label = R.string.accessibility_play;
    } else {
      icon = R.drawable.player_replay;
      label = R.string.accessibility_replay;
    }
    button.setImageResource(icon);
    button.setContentDescription(context.getString(label));
  }
}
