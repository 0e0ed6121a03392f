/*
 * Empties the voice search fragment's text input when its view is clicked.
 */
package unnamed;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public ClearTextClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.textInput.setText("");
  }
}
