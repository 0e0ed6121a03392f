package unnamed;

/** What a time bar shows: the position within the track and its colours. */
public final class TimeBarState {
  public long positionMs;
  public long maxPositionMs;
  public int playedColor;
  public int emptyColor;
  public boolean enabled;
}
