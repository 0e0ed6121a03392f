/*
 * Writes errors to Android's log. A categorized message goes under the category's tag with a level
 * prefix, e.g. tag music and text "ERROR: x". A throwable goes under a fixed tag with its stack
 * trace.
 */
package unnamed;

import android.util.Log;

/** Reports errors by category. */
public final class ErrorLogger {
  private ErrorLogger() {}

  public static void log(ErrorLevel level, ErrorCategory category, String message) {
    Log.e(category.name(), level + ": " + message);
  }

  public static void log(Throwable error) {
    Log.e("ErrorLogger", "error", error);
  }
}
