/*
 * An entry starts with a tag, which metadata can replace, and can get a site prefix. Plain
 * messages are then logged as Android warnings, and messages with a cause as errors.
 */
package unnamed;

import android.util.Log;

/** One log message being built: its tag, where it comes from, and its text. */
public final class LogEntry {
  private String tag;
  private String site = "";

  LogEntry(String tag) {
    this.tag = tag;
  }

  public final LogEntry withMetadata(LogMetadataKey key, Object value) {
    // Only the tag key has any effect; other keys are accepted and dropped.
    if (key == LogMetadataKeys.tag) {
      tag = String.valueOf(value);
    }
    return this;
  }

  public final LogEntry withLogSite(String className, String methodName, int line, String fileName) {
    site = fileName + ":" + line + " " + methodName + ": ";
    return this;
  }

  public final void log(String message) {
    Log.w(tag, site + message);
  }

  public final void logFormatted(String format, Object argument) {
    log(String.format(format, argument));
  }

  final void logWithCause(String message, Throwable cause) {
    Log.e(tag, site + message, cause);
  }
}
