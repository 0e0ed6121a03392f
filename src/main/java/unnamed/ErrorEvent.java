package unnamed;

/** An error that happened in the activity. */
public final class ErrorEvent extends ActivityEvent {
  public final Throwable error;

  public ErrorEvent(Throwable error) {
    this.error = error;
  }
}
