/*
 * Applies recognizer events to VoiceSearchFragment's fields and views. An event counts only while
 * the fragment is listening and has a view. A response ends listening; mode 3 then submits the
 * field's text, and other modes pass the response on.
 */
package unnamed;

import android.view.View;

/** The recognizer's events, shown in the panel; the result is acted on. */
public final class RecognitionCallback {
  private final VoiceSearchFragment fragment;

  public RecognitionCallback(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  public final void onReady() {
    if (fragment.mode == 3) {
      fragment.updateState();
    }
  }

  public final void onEvent(RecognitionEvent event) {
    if (!fragment.listening || fragment.getView() == null) {
      return;
    }
    // The level defaults to -1, so an event without a level leaves the meter alone.
    if (event.level >= 0) {
      fragment.voiceController.updateLevel(event.level);
    }
    if (event.stableText != null) {
      fragment.partialResultsShown = true;
      showText(event.stableText, event.unstableText);
    }
    if (event.response != null) {
      fragment.resultHandled = true;
      // Clearing listening before stopping makes any later event of this stream return early.
      fragment.listening = false;
      fragment.speechRecognizer.stop();
      fragment.voiceController.onStopped();
      if (fragment.mode == 3) {
        // Speech in the Ask panel becomes a typed query.
        fragment.submitText();
      } else {
        fragment.handleResponse(event.response);
      }
    }
  }

  private void showText(String stable, String unstable) {
    if (fragment.mode == 3) {
      // Mode 3 writes both parts into the text field, joined without a space.
      fragment.textInput.setText(stable + unstable);
      return;
    }
    fragment.stateText.setVisibility(View.GONE);
    fragment.stableText.setVisibility(View.VISIBLE);
    fragment.stableText.setText(stable);
    fragment.unstableText.setVisibility(View.VISIBLE);
    fragment.unstableText.setText(unstable);
  }
}
