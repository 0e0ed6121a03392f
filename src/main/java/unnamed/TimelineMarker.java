package unnamed;

/** A marked point on the time bar. */
public final class TimelineMarker {
  public final long positionMs;

  public TimelineMarker(long positionMs) {
    this.positionMs = positionMs;
  }
}
