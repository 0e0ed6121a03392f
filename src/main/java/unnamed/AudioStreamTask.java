/*
 * Loops over reading a chunk from the recognizer's AudioRecord, sending it to the speech session
 * and posting the event to the main thread. The loop ends when recognition stops, an error occurs
 * or a response arrives.
 */
package unnamed;

/** Reads audio chunks and sends them to the speech service; its answers go to the panel. */
public final class AudioStreamTask implements Runnable {
  private final VoiceRecognizer recognizer;

  public AudioStreamTask(VoiceRecognizer recognizer) {
    this.recognizer = recognizer;
    // Constructing the task clears stopped, so a stop requested before this point is lost.
    recognizer.stopped = false;
  }

  @Override
  public final void run() {
    RecognizerConfig config = recognizer.config;
    SpeechService.Session session = config.service.open(config, recognizer.language, recognizer.conversationToken);
    // The buffer is sized once from settings, for example 3200 bytes; a shorter read sends only
    // the first read bytes.
    byte[] chunk = new byte[config.settings.chunkBytes];
    while (!recognizer.stopped) {
      int read = recognizer.audioRecord.read(chunk, 0, chunk.length);
      // A negative count from AudioRecord ends the loop with an error.
      if (read < 0) {
        deliverError("AudioRecord read failed: " + read);
        return;
      }
      RecognitionEvent event = session.send(chunk, read);
      if (event.error != null) {
        deliverError(event.error);
        return;
      }
      // stopped is checked again on the main thread, so events queued before a stop are dropped.
      recognizer.mainHandler.post(() -> {
        if (!recognizer.stopped) {
          recognizer.callback.onEvent(event);
        }
      });
      // An event that carries a response is still delivered, and then the stream ends.
      if (event.response != null) {
        return;
      }
    }
  }

  /**
   * Errors go through the main thread and are dropped if recognition stopped in the meantime.
   */
  private void deliverError(String error) {
    recognizer.mainHandler.post(() -> {
      if (!recognizer.stopped) {
        recognizer.config.errorCallback.onError(error);
      }
    });
  }
}
