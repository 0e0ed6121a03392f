/*
 * Receives timeline markers and playback progress times in milliseconds.
 */
package unnamed;

public interface OverlayProgressListener {
  void handleMarker(TimelineMarker marker);

  void onProgress(long positionMs, long bufferedMs, long durationMs, long secondaryMs);
}
