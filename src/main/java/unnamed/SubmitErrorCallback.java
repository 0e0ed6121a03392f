package unnamed;

/** A typed Ask query failed: the zero state shows the error and the input is usable again. */
public final class SubmitErrorCallback implements ObjectConsumer {
  private final VoiceSearchFragment fragment;

  public SubmitErrorCallback(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object error) {
    Logs.error("Ask request failed: " + error);
    fragment.showZeroState();
  }
}
