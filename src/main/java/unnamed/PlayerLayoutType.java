package unnamed;

/** How the player shows: dismissed, as the mini player, maximized, or with a sheet tab open. */
public enum PlayerLayoutType {
  DISMISSED,
  MINIMIZED,
  MAXIMIZED_NOW_PLAYING,
  MAXIMIZED_VIDEO,
  UP_NEXT_EXPANDED,
  LYRICS_EXPANDED,
  NOW_PLAYING_SIDE_SHEET,
  VIDEO_SIDE_SHEET,
  RELATED_EXPANDED,
  SHEET_FULLSCREEN,
  FULLSCREEN;

  public final boolean isActive(PlayerLayoutType other) {
    return this == other;
  }
}
