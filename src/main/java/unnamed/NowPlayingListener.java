/*
 * A single-method callback interface that is handed a NowPlaying value.
 */
package unnamed;

public interface NowPlayingListener {
  /**
   * NowPlaying builds a new badge list on each getRenderers call.
   */
  void onNowPlayingChanged(NowPlaying nowPlaying);
}
