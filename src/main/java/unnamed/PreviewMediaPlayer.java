package unnamed;

import android.media.MediaPlayer;

/**
 * The preview's MediaPlayer. It remembers that it was prepared, so that a player kept across a
 * configuration change is not prepared twice, and hands the event on to the current peer.
 */
public final class PreviewMediaPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener {
  public AudioPreviewPlayerPeer listener;
  public boolean prepared;

  @Override
  public final void onPrepared(MediaPlayer player) {
    prepared = true;
    listener.onPrepared(player);
  }
}
