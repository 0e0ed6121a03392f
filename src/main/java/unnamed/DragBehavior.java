package unnamed;

/** Whether a queue row may be dragged: mode 2 is locked. */
public final class DragBehavior {
  public static final DragBehavior DEFAULT_INSTANCE = new DragBehavior();
  public int mode_;
}
