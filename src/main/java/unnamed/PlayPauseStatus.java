/*
 * PlayPauseController shows pause for PLAYING, play for PAUSED and replay for ENDED.
 */
package unnamed;

public enum PlayPauseStatus {
  PLAYING,
  PAUSED,
  ENDED
}
