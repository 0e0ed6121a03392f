/*
 * Takes over the dialog's back key and leaves every other key to default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyHandler implements DialogInterface.OnKeyListener {
  private final VoiceSearchFragment fragment;

  public BackKeyHandler(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    // Both down and up are consumed, so the dialog's own back handling never runs, but only the
    // release asks for confirmation, once per press.
    if (event.getAction() == KeyEvent.ACTION_UP) {
      fragment.confirmDismiss();
    }
    return true;
  }
}
