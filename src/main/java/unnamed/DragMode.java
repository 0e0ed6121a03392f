package unnamed;

/** The server's drag mode 1 (free) or 2 (locked) as it is, 0 for an unknown one. */
public final class DragMode {
  private DragMode() {}

  public static int normalize(int value) {
    return value >= 1 && value <= 2 ? value : 0;
  }
}
