/*
 * Starts as NEW and not loading until the stream pushes its first state; each later item replaces
 * it.
 */
package unnamed;

/** The player's latest playback state. */
public final class PlaybackStateTracker {
  public PlaybackState state = new PlaybackState(PlaybackStatus.NEW, false);

  public PlaybackStateTracker(PlayerEventsProvider events) {
    events.playbackStateEvents.subscribe(update -> state = (PlaybackState) update);
  }
}
