package unnamed;

import android.view.View;

/** The first Ask request failed: the spinner goes and the zero state shows the error. */
public final class InitialErrorCallback implements ObjectConsumer {
  private final VoiceSearchFragment fragment;

  public InitialErrorCallback(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object error) {
    Logs.error("Ask request failed: " + error);
    fragment.loadingFrame.setVisibility(View.GONE);
    fragment.showZeroState();
  }
}
