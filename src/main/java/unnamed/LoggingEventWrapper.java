/*
 * Holds one LoggingEvent, in the form the logging client's logEvent takes.
 */
package unnamed;

public final class LoggingEventWrapper {
  public final LoggingEvent event;

  public LoggingEventWrapper(LoggingEvent event) {
    this.event = event;
  }
}
