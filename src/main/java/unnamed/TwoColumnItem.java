package unnamed;

/** A row of a page's list. */
public final class TwoColumnItem {
  public final ItemRenderer renderer;

  public TwoColumnItem(ItemRenderer renderer) {
    this.renderer = renderer;
  }
}
