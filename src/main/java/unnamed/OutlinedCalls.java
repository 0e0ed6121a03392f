/*
 * Small static helpers: a join that puts its arguments in reversed order, and a call that sets a
 * log entry's site and then logs a message with its cause.
 */
package unnamed;

public final class OutlinedCalls {
  private OutlinedCalls() {}

  /** Joins second, separator, first: join("US", "en", "-") is "en-US". */
  public static String join(String first, String second, String separator) {
    return second + separator + first;
  }

  public static void logWithCause(LogEntry entry, String message, String className, String methodName,
      char line, String fileName, Throwable cause) {
    entry.withLogSite(className, methodName, line, fileName).logWithCause(message, cause);
  }
}
