package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TtsSpan;

public final class TextFormatter {
  private TextFormatter() {}

  /** Null gives null, so that a caller can hide the view. */
  public static Spanned toSpanned(FormattedString text) {
    return text == null ? null : new SpannableString(text.text);
  }

  public static CharSequence toCharSequence(FormattedString text) {
    return toSpanned(text);
  }

  public static Spanned fromString(String text) {
    return new SpannableString(text);
  }

  /** The same text, read out as the description. */
  public static Spanned appendDescription(Spanned text, String description) {
    SpannableString spoken = new SpannableString(text);
    spoken.setSpan(new TtsSpan.TextBuilder(description).build(), 0, spoken.length(), 0);
    return spoken;
  }
}
