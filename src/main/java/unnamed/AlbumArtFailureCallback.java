/*
 * Logs an album art failure through the peer; input that is not a Throwable throws
 * ClassCastException.
 */
package unnamed;

public final class AlbumArtFailureCallback implements ObjectConsumer {
  @Override
  public final void accept(Object error) {
    AudioPreviewPlayerPeer.logEmbeddedPictureError((Throwable) error);
  }
}
