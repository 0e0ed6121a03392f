package unnamed;

/** Starts listening with a new recognizer, releasing one kept from an earlier turn. */
final class VoiceInputStarter {
  private VoiceInputStarter() {}

  static void restart(VoiceSearchFragment fragment) {
    if (fragment.speechRecognizer != null) {
      fragment.speechRecognizer.release();
      fragment.speechRecognizer = null;
    }
    fragment.startRecognizer("");
    fragment.startListening();
  }
}
