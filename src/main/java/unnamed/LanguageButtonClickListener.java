/*
 * Click handler that asks the voice search fragment to open its language selector; the clicked
 * view is not read.
 */
package unnamed;

import android.view.View;

public final class LanguageButtonClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public LanguageButtonClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.showLanguageSelector();
  }
}
