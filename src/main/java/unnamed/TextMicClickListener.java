/*
 * On a tap, toggles voice input for the fragment and then has the fragment refresh its state to
 * match.
 */
package unnamed;

import android.view.View;

public final class TextMicClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public TextMicClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    VoiceInputStarter.toggle(fragment);
    fragment.updateState();
  }
}
