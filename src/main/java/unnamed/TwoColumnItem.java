package unnamed;

/** A row of a page's list. */
public final class TwoColumnItem {
  public final ItemRenderer renderer;
  /** The resolved engagement bar, kept across binds. */
  public EngagementBarModel engagementBar;
  /** The row's list lets rows be reordered. */
  public boolean draggable;

  public TwoColumnItem(ItemRenderer renderer) {
    this.renderer = renderer;
  }
}
