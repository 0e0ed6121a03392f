/*
 * Routes the toolbar back button to the fragment's dismiss confirmation, the same path the key and
 * back-invoked handlers take.
 */
package unnamed;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
  private final VoiceSearchFragment fragment;

  public BackButtonClickListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.confirmDismiss();
  }
}
