/*
 * On any click, calls the fragment's dismissSafely and ignores the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

/** The leave dialog's confirm button: closes the panel. */
public final class LeaveConfirmListener implements DialogInterface.OnClickListener {
  private final VoiceSearchFragment fragment;

  public LeaveConfirmListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.dismissSafely();
  }
}
