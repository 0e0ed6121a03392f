package unnamed;

/** The album's colours for the page gradient (top, bottom) and the sheet. */
public final class PlayerColors {
  public final int topColor;
  public final int bottomColor;
  public final int sheetColor;

  public PlayerColors(int topColor, int bottomColor, int sheetColor) {
    this.topColor = topColor;
    this.bottomColor = bottomColor;
    this.sheetColor = sheetColor;
  }
}
