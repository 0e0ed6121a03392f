/*
 * Adds a pill to the container whose label follows the player's format stream; a tap publishes the
 * other format.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

/** The song/video switch pill: a tap plays the other format of the track. */
public final class CastHelper {
  public final TextView pill;

  public CastHelper(PlaybackController player, FrameLayout container) {
    pill = new TextView(container.getContext());
    pill.setId(R.id.audio_video_switch_pill);
    container.addView(pill);
    player.formats.subscribe(format -> pill.setText(format == PlaybackFormat.VIDEO ? R.string.switch_to_song : R.string.switch_to_video));
    // With no format yet the stream reads as audio, so the first tap publishes video.
    pill.setOnClickListener(v -> player.formats.publish(
        player.formats.valueOr(PlaybackFormat.AUDIO) == PlaybackFormat.VIDEO ? PlaybackFormat.AUDIO : PlaybackFormat.VIDEO));
  }
}
