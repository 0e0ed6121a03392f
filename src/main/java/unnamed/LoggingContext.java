package unnamed;

/** The page's logging context. */
public final class LoggingContext {}
