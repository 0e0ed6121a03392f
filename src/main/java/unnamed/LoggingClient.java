package unnamed;

/** Logs the player page's events, item visibility and clicks. */
public interface LoggingClient {
  void logEvent(LoggingEventWrapper event);

  LoggingContext getContext();

  void logVisibility(LoggingRecord record);

  void updateMetadata(LoggingRecord record, EventMetadata metadata);

  void logGesture(GestureType type, LoggableElement element, EventMetadata metadata);
}
