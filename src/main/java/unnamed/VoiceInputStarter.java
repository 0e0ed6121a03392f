package unnamed;

import android.view.View;

/** The mic and sound-search buttons: stop while listening, else listen anew. */
final class VoiceInputStarter {
  private VoiceInputStarter() {}

  static void toggle(VoiceSearchFragment fragment) {
    if (fragment.listening) {
      fragment.resetState();
      return;
    }
    // A recognizer kept by resetState is released before a new one is built.
    if (fragment.speechRecognizer != null) {
      fragment.speechRecognizer.release();
      fragment.speechRecognizer = null;
    }
    fragment.errorText.setVisibility(View.GONE);
    fragment.errorTips.setVisibility(View.GONE);
    fragment.startRecognizer("");
    fragment.startListening();
  }
}
