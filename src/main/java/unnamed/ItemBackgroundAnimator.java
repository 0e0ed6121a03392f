package unnamed;

/** Paints a queue row's background while its track is the one playing. */
public final class ItemBackgroundAnimator extends ColorAnimator {
  private final PlaylistPanelVideoItemViewHolder row;

  public ItemBackgroundAnimator(PlaylistPanelVideoItemViewHolder row) {
    this.row = row;
  }

  @Override
  protected final void apply(int color) {
    if (row.isNowPlaying) {
      row.itemView.setBackgroundColor(color);
    }
  }
}
