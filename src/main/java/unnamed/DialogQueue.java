/*
 * Keeps waiting dialog specs in a FIFO deque and has at most one AlertDialog on screen. enqueue
 * starts a dialog only when none is up. Each dialog's dismiss listener calls showNext, so
 * dismissing one brings up the next.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayDeque;

/** Shows the activity's dialogs one at a time, in the order they come. */
public final class DialogQueue {
  private final Activity activity;
  private final ArrayDeque<ConfirmDialogSpec> pending = new ArrayDeque<>();
  private AlertDialog showing;

  public DialogQueue(Activity activity) {
    this.activity = activity;
  }

  public final void enqueue(ConfirmDialogSpec spec) {
    pending.add(spec);
    if (showing == null) {
      showNext();
    }
  }

  private void showNext() {
    ConfirmDialogSpec spec = pending.poll();
    showing = null;
    // showing is cleared first, so after an empty queue or a finishing activity the next enqueue
    // starts a dialog again; a spec polled while finishing is dropped.
    if (spec == null || activity.isFinishing()) {
      return;
    }
    showing = new AlertDialog.Builder(activity)
        .setTitle(spec.title)
        .setMessage(spec.message.text)
        .setPositiveButton(spec.confirmButton.text.text, spec.listener)
        .setNegativeButton(spec.cancelButton.text.text, null)
        .setOnDismissListener(dialog -> showNext())
        .show();
  }
}
