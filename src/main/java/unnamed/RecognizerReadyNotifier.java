/*
 * A Runnable that forwards to RecognitionCallback.onReady, so the readiness call can be posted to
 * a handler or executor.
 */
package unnamed;

public final class RecognizerReadyNotifier implements Runnable {
  private final RecognitionCallback callback;

  public RecognizerReadyNotifier(RecognitionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onReady();
  }
}
