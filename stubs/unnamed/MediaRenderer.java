package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the main player's video and audio renderer: it plays nothing, but keeps the
 * loaded track's play state, position and speed as a renderer would. A track's stream that the
 * catalog marks with failedLoads can't be reached for that many loads, as over a dropped connection.
 */
public final class MediaRenderer {
  private long durationMs;
  private long positionMs;
  private long startedAt;
  private boolean playing;
  private float rate = 1f;
  private final Map<String, Integer> loads = new HashMap<>();

  /** Loads a track's stream; false when it can't be reached. */
  public final boolean load(NowPlayingItem item) {
    this.durationMs = item.durationMs;
    positionMs = 0;
    playing = false;
    return loads.merge(item.videoId, 1, Integer::sum) > item.failedLoads;
  }

  public final void play() {
    if (!playing) {
      startedAt = SystemClock.uptimeMillis();
      playing = true;
    }
  }

  public final void pause() {
    positionMs = getPositionMs();
    playing = false;
  }

  public final boolean isPlaying() {
    return playing && getPositionMs() < durationMs;
  }

  public final long getPositionMs() {
    if (!playing) {
      return positionMs;
    }
    return Math.min(durationMs, positionMs + (long) ((SystemClock.uptimeMillis() - startedAt) * rate));
  }

  public final void seekTo(long positionMs) {
    this.positionMs = Math.max(0, Math.min(durationMs, positionMs));
    startedAt = SystemClock.uptimeMillis();
  }

  public final void setRate(float rate) {
    positionMs = getPositionMs();
    startedAt = SystemClock.uptimeMillis();
    this.rate = rate;
  }
}
