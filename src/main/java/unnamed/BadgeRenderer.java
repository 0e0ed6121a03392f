package unnamed;

/** A text badge after a track's subtitle, e.g. "E" for explicit. */
public final class BadgeRenderer {
  public final String text;

  public BadgeRenderer(String text) {
    this.text = text;
  }
}
