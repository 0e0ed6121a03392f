/*
 * The two callbacks work in order. A state change records whether playback is PLAYING, and a later
 * flags change that carries the play/pause bit redraws the icon from that record.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import anddea.yrf.youtube.music.R;

/** The mini player's play/pause icon: it follows the play state once the player flags a play/pause change. */
public final class MiniPlayPauseController implements PlayerListener {
  private final ImageView button;
  private final Context context;
  private boolean playing;

  public MiniPlayPauseController(ImageView button, Context context, boolean showPause, boolean showReplay) {
    this.button = button;
    this.context = context;
  }

  @Override
  public final void onPlaybackStateChanged(int state, int previousState) {
    // Compares the raw state number with the PLAYING ordinal, so the numbers must follow the order
    // of PlaybackStatus.
    playing = state == PlaybackStatus.PLAYING.ordinal();
  }

  @Override
  public final void onPlayerFlagsChanged(int flags) {
    if ((flags & PlaybackController.FLAG_PLAY_PAUSE) != 0) {
      // While playing, the button shows the pause icon and label, since a tap would pause;
      // otherwise it shows play.
      button.setImageResource(playing ? R.drawable.player_pause : R.drawable.player_play);
      button.setContentDescription(context.getString(playing ? R.string.accessibility_pause : R.string.accessibility_play));
    }
  }
}
