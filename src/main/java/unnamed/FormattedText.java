package unnamed;

/** Text as a page serves it. */
public final class FormattedText {
  public static final FormattedText DEFAULT_INSTANCE = new FormattedText("");

  public final String text;

  public FormattedText(String text) {
    this.text = text;
  }
}
