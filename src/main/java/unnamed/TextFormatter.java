package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

public final class TextFormatter {
  private TextFormatter() {}

  /** Null gives null, so that a caller can hide the view. */
  public static Spanned toSpanned(FormattedString text) {
    return text == null ? null : new SpannableString(text.text);
  }
}
