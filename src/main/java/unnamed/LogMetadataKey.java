/*
 * A named key for log metadata. LogEntry compares keys by identity, not by name.
 */
package unnamed;

public final class LogMetadataKey {
  public final String name;

  public LogMetadataKey(String name) {
    this.name = name;
  }
}
