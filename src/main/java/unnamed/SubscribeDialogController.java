/*
 * Asks for confirmation before unsubscribing. Only the positive button runs the action; cancel
 * leaves the subscription as it is.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks before unsubscribing. */
public final class SubscribeDialogController {
  public final void confirmUnsubscribe(Activity activity, Runnable onConfirm) {
    new AlertDialog.Builder(activity)
        .setMessage(anddea.yrf.youtube.music.R.string.unsubscribe_dialog_message)
        .setPositiveButton(anddea.yrf.youtube.music.R.string.unsubscribe, (dialog, which) -> onConfirm.run())
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
