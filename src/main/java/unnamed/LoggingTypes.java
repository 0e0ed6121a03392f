package unnamed;

public final class LoggingTypes {
  private LoggingTypes() {}

  /** The logged type of the item at this position of the page. */
  public static int fromIndex(int index) {
    return index;
  }
}
