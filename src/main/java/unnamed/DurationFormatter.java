package unnamed;

import java.util.Locale;

public final class DurationFormatter {
  private DurationFormatter() {}

  /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
  public static CharSequence format(int millis) {
    long seconds = millis / 1000;
    long hours = seconds / 3600;
    if (hours > 0) {
      return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
    }
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
  }
}
