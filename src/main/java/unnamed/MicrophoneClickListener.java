package unnamed;

import android.view.View;

public final class MicrophoneClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public MicrophoneClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (fragment.listening) {
      fragment.resetState();
    } else {
      fragment.errorTips.setVisibility(View.GONE);
      fragment.errorText.setVisibility(View.GONE);
      VoiceInputStarter.restart(fragment);
    }
  }
}
