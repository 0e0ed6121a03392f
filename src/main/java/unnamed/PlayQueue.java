package unnamed;

import android.util.Log;

/** What the user asked to play last: a playlist from one of its videos, or a radio. */
public final class PlayQueue {
  public WatchEndpoint current;
  /** The video id that plays, "" before the first. */
  public final ValueStream nowPlaying = new ValueStream("");

  public final void play(Object endpoint) {
    current = (WatchEndpoint) endpoint;
    nowPlaying.publish(current.videoId);
    Log.i("PlayQueue", (current.radio ? "radio from " : "playing ") + current.playlistId + " at " + current.videoId);
  }
}
