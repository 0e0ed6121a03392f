package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the main player's video and audio renderer: it plays nothing, but keeps the
 * loaded track's play state, position and speed as a renderer would. A track's stream that the
 * catalog marks with failedLoads can't be reached for that many loads, as over a dropped connection.
 * It tells its listener, on the main looper, when a playing stream reaches its end.
 */
public final class MediaRenderer {
  private long durationMs;
  private long positionMs;
  private long startedAt;
  private boolean playing;
  private float rate = 1f;
  private final Map<String, Integer> loads = new HashMap<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable endListener;

  public MediaRenderer(Runnable endListener) {
    this.endListener = endListener;
  }

  /** Loads a track's stream; false when it can't be reached. */
  public final boolean load(NowPlayingItem item) {
    this.durationMs = item.durationMs;
    positionMs = 0;
    playing = false;
    scheduleEnd();
    return loads.merge(item.videoId, 1, Integer::sum) > item.failedLoads;
  }

  public final void play() {
    if (!playing) {
      startedAt = SystemClock.uptimeMillis();
      playing = true;
    }
    scheduleEnd();
  }

  public final void pause() {
    positionMs = getPositionMs();
    playing = false;
    scheduleEnd();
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
    scheduleEnd();
  }

  public final void setRate(float rate) {
    positionMs = getPositionMs();
    startedAt = SystemClock.uptimeMillis();
    this.rate = rate;
    scheduleEnd();
  }

  private void scheduleEnd() {
    handler.removeCallbacksAndMessages(null);
    // A stream without a length (an offline live stream) has no end.
    if (playing && durationMs > 0) {
      handler.postDelayed(() -> {
        positionMs = durationMs;
        playing = false;
        endListener.run();
      }, (long) Math.ceil((durationMs - getPositionMs()) / rate));
    }
  }
}
