/*
 * Tells whether the playback speed button is switched on.
 */
package unnamed;

public interface PlaybackExperiments {
  boolean isPlaybackRateButtonEnabled();
}
