/*
 * Creates log entries tagged with the part of the class name after its last slash, e.g.
 * "CoWatchDialogPresenter", or the whole name if it has no slash.
 */
package unnamed;

/** A class's logger; its entries go to Android's log. */
public final class ClassLogger {
  private final String className;

  private ClassLogger(String className) {
    this.className = className;
  }

  public static ClassLogger forClassName(String className) {
    return new ClassLogger(className);
  }

  public final LogEntry atWarning() {
    return newLogEntry();
  }

  public final LogEntry newLogEntry() {
    return new LogEntry(className.substring(className.lastIndexOf('/') + 1));
  }
}
