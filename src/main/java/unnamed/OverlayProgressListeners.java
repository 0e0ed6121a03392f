/*
 * A marker is only logged with its position. Progress goes to setTimes, so the listener must be a
 * PlayerControlsOverlay or the cast throws ClassCastException.
 */
package unnamed;

import android.util.Log;

/** Hands the player's progress on to an overlay. */
public final class OverlayProgressListeners {
  private OverlayProgressListeners() {}

  public static void onMarker(TimelineMarker marker) {
    Log.d("Overlay", "marker at " + marker.positionMs);
  }

  public static void onProgress(OverlayProgressListener listener, long positionMs, long bufferedMs, long durationMs,
      long secondaryMs) {
    ((PlayerControlsOverlay) listener).setTimes(positionMs, bufferedMs, durationMs, secondaryMs);
  }
}
