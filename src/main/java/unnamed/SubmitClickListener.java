/*
 * Click handler that submits the voice search fragment's typed text, whatever view was tapped.
 */
package unnamed;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public SubmitClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.submitText();
  }
}
