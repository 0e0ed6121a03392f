package unnamed;

/** Without visitor data (e.g. after the timeout) the panel starts all the same. */
public final class InitialStateErrorCallback implements ObjectConsumer {
  private final InitialStateCallback callback;

  public InitialStateErrorCallback(InitialStateCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object error) {
    Logs.error("No visitor data: " + error);
    callback.accept("");
  }
}
