package unnamed;

import android.content.res.Resources;

import java.util.Optional;

/** A queue row's byline keeps its first two parts (e.g. artist and album), none after. */
public final class BylineShortener {
  private BylineShortener() {}

  public static Optional shorten(CharSequence byline, Resources resources) {
    if (byline == null) {
      return Optional.empty();
    }
    String separator = resources.getString(anddea.yrf.youtube.music.R.string.byline_separator);
    String[] parts = byline.toString().split(java.util.regex.Pattern.quote(separator));
    return parts.length <= 2 ? Optional.empty() : Optional.of(parts[0] + separator + parts[1]);
  }
}
