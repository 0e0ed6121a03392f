package unnamed;

/** Which controls the watch page shows: all of them, or only play/pause. */
public enum PlayerControlsMode {
  FULL,
  PLAY_PAUSE_ONLY
}
