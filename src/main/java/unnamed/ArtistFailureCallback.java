/*
 * Logs an artist metadata failure through the peer; the argument must be a Throwable.
 */
package unnamed;

public final class ArtistFailureCallback implements ObjectConsumer {
  @Override
  public final void accept(Object error) {
    AudioPreviewPlayerPeer.logArtistMetadataError((Throwable) error);
  }
}
