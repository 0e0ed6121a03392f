/*
 * Shows an alert with the offline title and message, and an OK button that only closes it; the
 * second argument is not used.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user that the app is offline. */
public final class OfflineDialogHelper {
  public final void show(Activity activity, Object unused) {
    new AlertDialog.Builder(activity)
        .setTitle(anddea.yrf.youtube.music.R.string.offline_dialog_title)
        .setMessage(anddea.yrf.youtube.music.R.string.offline_dialog_message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }
}
