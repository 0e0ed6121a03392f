package unnamed;

/** Nothing was recognized: the panel offers to try again. */
public final class RecognitionErrorCallback {
  private final VoiceSearchFragment fragment;

  public RecognitionErrorCallback(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  public final void onError(String error) {
    Logs.error("Recognition failed: " + error);
    if (fragment.getView() != null) {
      fragment.resetState();
    }
  }
}
