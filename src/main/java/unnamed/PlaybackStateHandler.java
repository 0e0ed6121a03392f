/*
 * Adapts the playback-state stream to the observer: each item is cast to PlaybackState and handed
 * on, so only PlaybackState items may flow in.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class PlaybackStateHandler implements Consumer {
  private final PlaybackStateObserver observer;

  public PlaybackStateHandler(PlaybackStateObserver observer) {
    this.observer = observer;
  }

  @Override
  public final void accept(Object state) {
    observer.onPlaybackState((PlaybackState) state);
  }
}
