package unnamed;

public final class LogMetadataKeys {
  /** The Android log tag of an entry. */
  public static final LogMetadataKey tag = new LogMetadataKey("tag");

  private LogMetadataKeys() {}
}
