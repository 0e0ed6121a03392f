/*
 * Click handler that toggles voice input on the voice search fragment through VoiceInputStarter,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class SoundSearchClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public SoundSearchClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    VoiceInputStarter.toggle(fragment);
  }
}
