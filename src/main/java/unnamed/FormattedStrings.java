/*
 * Turns a possibly null text into a string, empty when the text is null.
 */
package unnamed;

public final class FormattedStrings {
  public static int defaultStyle;

  private FormattedStrings() {}

  public static String fromText(String text) {
    return text == null ? "" : text;
  }
}
