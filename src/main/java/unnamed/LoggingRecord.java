package unnamed;

/** One logged item of the page: its context and type, and its latest metadata. */
public final class LoggingRecord implements LoggableElement {
  public final LoggingContext context;
  public final int type;
  public EventMetadata metadata;

  public LoggingRecord(LoggingContext context, int type) {
    this.context = context;
    this.type = type;
  }
}
