/*
 * Wraps a plain string in a FormattedString with no runs; plainText and formattedText do the same.
 */
package unnamed;

public final class TextFormats {
  private TextFormats() {}

  public static FormattedString plainText(String text) {
    return formattedText(text);
  }

  public static FormattedString formattedText(String text) {
    FormattedString formatted = new FormattedString();
    formatted.text = text;
    return formatted;
  }
}
