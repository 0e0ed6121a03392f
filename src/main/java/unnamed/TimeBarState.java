/*
 * A mutable holder of what a time bar draws: positions in milliseconds, colours, flags and a
 * style. setTimes writes the four times together. reset zeros them and drops the segments, but
 * leaves colours, flags and style as they were.
 */
package unnamed;

import java.util.Map;

/** What a time bar shows: the position within the track and its colours. */
public final class TimeBarState {
  public long positionMs;
  public long maxPositionMs;
  public int playedColor;
  public int emptyColor;
  public boolean enabled;
  public long bufferedMs;
  public long secondaryMs;
  public int scrubberColor;
  public boolean alternateTimeDisplay;
  public int markerStyle;
  public int style;
  public Map segments;

  public final void setTimes(long positionMs, long bufferedMs, long maxPositionMs, long secondaryMs) {
    this.positionMs = positionMs;
    this.bufferedMs = bufferedMs;
    this.maxPositionMs = maxPositionMs;
    this.secondaryMs = secondaryMs;
  }

  public final void reset() {
    setTimes(0, 0, 0, 0);
    segments = null;
  }

  public final void applyStyle(int style) {
    this.style = style;
  }
}
