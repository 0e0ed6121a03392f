package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/** Shows a queue row as now playing, or not. */
public final class QueueEventConsumer implements Consumer {
  private final PlaylistPanelVideoItemViewHolder row;

  public QueueEventConsumer(PlaylistPanelVideoItemViewHolder row) {
    this.row = row;
  }

  @Override
  public final void accept(Object nowPlaying) {
    row.isNowPlaying = (Boolean) nowPlaying;
    row.updateNowPlayingState();
  }
}
