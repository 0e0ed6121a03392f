/*
 * Reacts only while its row is the now-playing one; the indicator runs during PLAYING without
 * loading, and the ENDED video stage stops it while other stages leave it as is.
 */
package unnamed;

/** Starts and stops the now-playing row's indicator with playback. */
public final class PlaybackStateObserver {
  private final PlaylistPanelVideoItemViewHolder row;

  public PlaybackStateObserver(PlaylistPanelVideoItemViewHolder row) {
    this.row = row;
  }

  public final void onPlaybackState(PlaybackState state) {
    if (row.isNowPlaying) {
      row.setPlayingIndicatorAnimating(state.status == PlaybackStatus.PLAYING && !state.isLoading);
    }
  }

  public final void onVideoStage(VideoStageState stage) {
    if (row.isNowPlaying && stage.stage == VideoStage.ENDED) {
      row.setPlayingIndicatorAnimating(false);
    }
  }
}
