/*
 * Click handler that passes the voice search fragment to VoiceInputStarter.toggle, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

public final class MicrophoneClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public MicrophoneClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    VoiceInputStarter.toggle(fragment);
  }
}
