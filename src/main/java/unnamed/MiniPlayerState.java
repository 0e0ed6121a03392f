package unnamed;

/** How much of the player shows over the pages. */
public enum MiniPlayerState {
  DISMISSED,
  COLLAPSED,
  EXPANDED;

  public final boolean is(MiniPlayerState other) {
    return this == other;
  }
}
