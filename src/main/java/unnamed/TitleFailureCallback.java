/*
 * Passes a failed title lookup's error, cast to Throwable, to the peer's log.
 */
package unnamed;

public final class TitleFailureCallback implements ObjectConsumer {
  @Override
  public final void accept(Object error) {
    AudioPreviewPlayerPeer.logTitleMetadataError((Throwable) error);
  }
}
