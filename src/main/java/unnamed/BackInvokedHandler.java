/*
 * Sends the system back callback, delivered through OnBackInvokedCallback, to the fragment's
 * dismiss confirmation as well.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedHandler implements OnBackInvokedCallback {
  private final VoiceSearchFragment fragment;

  public BackInvokedHandler(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onBackInvoked() {
    fragment.confirmDismiss();
  }
}
