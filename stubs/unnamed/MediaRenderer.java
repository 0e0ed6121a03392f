package unnamed;

import android.os.SystemClock;

/**
 * Stand-in for the main player's video and audio renderer: it plays nothing, but keeps the
 * loaded track's play state, position and speed as a renderer would.
 */
public final class MediaRenderer {
  private long durationMs;
  private long positionMs;
  private long startedAt;
  private boolean playing;
  private float rate = 1f;

  public final void load(long durationMs) {
    this.durationMs = durationMs;
    positionMs = 0;
    playing = false;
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
