package unnamed;

import android.graphics.Bitmap;

/** Shows the album art; without one the placeholder cover stays. */
public final class AlbumArtSuccessCallback implements ObjectConsumer {
  private final AudioPreviewPlayerPeer peer;

  public AlbumArtSuccessCallback(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void accept(Object albumArt) {
    if (albumArt != null) {
      peer.albumArtView.setImageBitmap((Bitmap) albumArt);
    }
  }
}
