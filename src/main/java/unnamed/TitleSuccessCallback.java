/*
 * Shows a looked-up title in the audio preview peer's title view; the value must be a String.
 */
package unnamed;

public final class TitleSuccessCallback implements ObjectConsumer {
  private final AudioPreviewPlayerPeer peer;

  public TitleSuccessCallback(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void accept(Object title) {
    peer.titleView.setText((String) title);
  }
}
