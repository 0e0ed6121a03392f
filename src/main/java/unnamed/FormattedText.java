package unnamed;

import java.util.List;

/** Text as a page serves it. */
public final class FormattedText {
  public static final FormattedText DEFAULT_INSTANCE = new FormattedText("");

  public final String text;
  public final List runs;

  public FormattedText(String text) {
    this.text = text;
    this.runs = null;
  }

  /** Text made of styled runs. */
  public FormattedText(List runs) {
    StringBuilder joined = new StringBuilder();
    for (Object run : runs) {
      joined.append(((TextRun) run).text);
    }
    this.text = joined.toString();
    this.runs = runs;
  }
}
