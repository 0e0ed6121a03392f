/*
 * Holds a play/pause status and whether the player is still loading; neither can change.
 */
package unnamed;

public final class PlayPauseState {
  public final PlayPauseStatus status;
  public final boolean buffering;

  public PlayPauseState(PlayPauseStatus status, boolean buffering) {
    this.status = status;
    this.buffering = buffering;
  }
}
