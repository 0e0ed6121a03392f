package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TtsSpan;
import android.view.View;

import java.util.List;

public final class TextFormatter {
  private TextFormatter() {}

  /** Null gives null, so that a caller can hide the view. */
  public static Spanned toSpanned(FormattedString text) {
    if (text == null || text.runs == null) {
      return text == null ? null : new SpannableString(text.text);
    }
    SpannableStringBuilder spanned = new SpannableStringBuilder();
    for (Object item : text.runs) {
      TextRun run = (TextRun) item;
      int start = spanned.length();
      spanned.append(run.text);
      if ((run.fieldBits & 256) != 0) {
        spanned.setSpan(new ForegroundColorSpan(run.color), start, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return spanned;
  }

  /** Joins text runs into one text; the view is where they will show. */
  public static FormattedString format(View view, List runs) {
    StringBuilder joined = new StringBuilder();
    for (Object run : runs) {
      joined.append(((TextRun) run).text);
    }
    FormattedString formatted = TextFormats.plainText(joined.toString());
    formatted.runs = runs;
    return formatted;
  }

  /** The text as a view shows it; the handler is for link runs, which the served texts don't carry. */
  public static CharSequence format(TextFormatRequest request) {
    return toSpanned(request.text);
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

  /** The text shown in place of the given one, e.g. a shortened byline. */
  public static Spanned toSpannedReplacing(FormattedString text, String replacement) {
    return new SpannableString(replacement);
  }
}
