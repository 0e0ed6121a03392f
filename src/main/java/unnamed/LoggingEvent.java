package unnamed;

/** An event to log. */
public final class LoggingEvent {}
