package unnamed;

import io.reactivex.rxjava3.functions.Function;

/** Whether the video that plays now is the queue row's. */
public final class QueueEventTransform implements Function {
  private final PlaylistPanelVideoItemViewHolder row;

  public QueueEventTransform(PlaylistPanelVideoItemViewHolder row) {
    this.row = row;
  }

  @Override
  public final Object apply(Object videoId) {
    return row.boundVideoId().equals(videoId);
  }
}
