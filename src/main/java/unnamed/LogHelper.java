/*
 * Sets an entry's log site and logs a message with its cause at error level.
 */
package unnamed;

public final class LogHelper {
  private LogHelper() {}

  /**
   * The line number arrives as a char and widens to int for withLogSite.
   */
  public static void logWithCause(LogEntry entry, String message, String className, String methodName,
      char line, String fileName, Throwable cause) {
    entry.withLogSite(className, methodName, line, fileName).logWithCause(message, cause);
  }
}
