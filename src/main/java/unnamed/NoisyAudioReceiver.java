package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/** Pauses the preview when the audio output becomes noisy, e.g. headphones are unplugged. */
public final class NoisyAudioReceiver extends BroadcastReceiver {
  private final AudioPreviewPlayerPeer peer;

  public NoisyAudioReceiver(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
      // A later focus gain must not resume on the speaker.
      peer.resumeOnFocus = false;
      peer.pausePlayback();
    }
  }
}
