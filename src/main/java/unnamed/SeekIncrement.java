package unnamed;

import java.time.Duration;

/** How far one seek gesture or rewind/fast-forward press moves. */
public final class SeekIncrement {
  private final Duration duration;

  public SeekIncrement(Duration duration) {
    this.duration = duration;
  }

  public final Duration getDuration() {
    return duration;
  }
}
