package unnamed;

/** How badges look: their text colour. */
public final class BadgeStyle {
  public final int textColor;

  public BadgeStyle(int textColor) {
    this.textColor = textColor;
  }
}
