package unnamed;

public final class TracePropagation {
  private TracePropagation() {}

  /** Tracing is not collected in this app; the task runs as it is. */
  public static Runnable wrap(Runnable task) {
    return task;
  }
}
