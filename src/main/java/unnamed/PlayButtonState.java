package unnamed;

/** A row's track in the player: not the one playing, playing, or paused. */
public enum PlayButtonState {
    NOT_PLAYING,
    PLAYING,
    PAUSED
}
