package unnamed;

import android.util.Log;

/** What the user asked to play last: a playlist from one of its videos, or a radio. */
public final class PlayQueue {
  public WatchEndpoint current;

  public final void play(Object endpoint) {
    current = (WatchEndpoint) endpoint;
    Log.i("PlayQueue", (current.radio ? "radio from " : "playing ") + current.playlistId + " at " + current.videoId);
  }
}
