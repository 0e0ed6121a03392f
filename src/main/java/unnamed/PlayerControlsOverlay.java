/*
 * The controls overlay's contract: the player pushes playback state, layout mode, navigation and
 * seek permissions, and time bar values through these setters.
 */
package unnamed;

import java.util.Map;

/** What the player tells its controls overlay. */
public interface PlayerControlsOverlay {
  void reset();

  void resetTimeBar();

  void setPlaybackState(PlaybackState state);

  void setFullscreen(boolean fullscreen);

  void setNextEnabled(boolean enabled);

  void setPreviousEnabled(boolean enabled);

  void setLiveLabelText(CharSequence text);

  void setQueueNavigator(QueueNavigator navigator);

  void setSeekEnabled(boolean enabled);

  void setOverlayActive(boolean active);

  void setPlayerState(PlayerViewMode mode);

  void setTimelineSegments(Map segments);

  /**
   * All four values are in milliseconds.
   */
  void setTimes(long positionMs, long bufferedMs, long durationMs, long secondaryMs);
}
