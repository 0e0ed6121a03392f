package unnamed;

import com.google.protos.youtube.api.innertube.ShowVoicePanelCommandOuterClass.ShowVoicePanelCommand;

/** After the visitor data arrives: fills the tips and, on the first open, starts listening. */
public final class InitialStateCallback implements ObjectConsumer {
  private final VoiceSearchFragment fragment;
  private final boolean showInitialState;
  private final ShowVoicePanelCommand command;

  public InitialStateCallback(VoiceSearchFragment fragment, boolean showInitialState,
      ShowVoicePanelCommand command) {
    this.fragment = fragment;
    this.showInitialState = showInitialState;
    this.command = command;
  }

  @Override
  public final void accept(Object visitorData) {
    if (fragment.getView() == null) {
      return;
    }
    fragment.suggestions = fragment.requestFactory.client.suggestions();
    fragment.showSuggestions();
    // The Ask panel listens at once only when its command asks for the microphone.
    if (showInitialState && (fragment.mode != 3 || command.requiresMicrophone)) {
      fragment.startRecognizer("");
      fragment.startListening();
    } else if (fragment.mode != 3) {
      fragment.showRetryState();
    }
  }
}
