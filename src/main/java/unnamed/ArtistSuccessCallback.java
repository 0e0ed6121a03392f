package unnamed;

import android.text.TextUtils;
import android.view.View;

/** Shows the artist; without one, the artist and its divider before the duration are hidden. */
public final class ArtistSuccessCallback implements ObjectConsumer {
  private final AudioPreviewPlayerPeer peer;

  public ArtistSuccessCallback(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void accept(Object artist) {
    int visibility = TextUtils.isEmpty((String) artist) ? View.GONE : View.VISIBLE;
    peer.artistView.setText((String) artist);
    peer.artistView.setVisibility(visibility);
    peer.divider.setVisibility(visibility);
  }
}
