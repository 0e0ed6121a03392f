package unnamed;

/** The file's metadata cannot be read: the preview plays on without title, artist and art. */
public final class MetadataFailureCallback implements ObjectConsumer {
  private final AudioPreviewPlayerPeer peer;

  public MetadataFailureCallback(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void accept(Object error) {
    AudioPreviewPlayerPeer.logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "AudioPreview")
        .logFormatted("Failed to read metadata of %s", peer.sourceUri);
  }
}
