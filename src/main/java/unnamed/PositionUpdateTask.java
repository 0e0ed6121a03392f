package unnamed;

/** Moves the time bar to the player's current position. */
public final class PositionUpdateTask implements Runnable {
  private final AudioPreviewPlayerPeer peer;

  public PositionUpdateTask(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void run() {
    peer.timeBarState.positionMs = peer.mediaPlayer.getCurrentPosition();
    peer.timeBar.setState(peer.timeBarState);
  }
}
