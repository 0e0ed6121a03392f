package unnamed;

import android.view.View;

public final class TextMicClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public TextMicClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // The Ask panel's mic starts speech input, or stops it while listening.
    if (fragment.listening) {
      fragment.resetState();
    } else {
      VoiceInputStarter.restart(fragment);
    }
    fragment.updateState();
  }
}
