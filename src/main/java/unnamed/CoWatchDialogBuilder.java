/*
 * Builds the join dialog in steps on an AlertDialog.Builder; setDescription creates the dialog
 * from the body plus one or two description strings joined by blank lines. Title, buttons and body
 * must be set before it, and setJoinListener before addButtons, since each step only records into
 * the builder or fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import anddea.yrf.youtube.music.R;

/** Builds the dialog that asks whether to join a call's shared listening. */
public final class CoWatchDialogBuilder {
  public AlertDialog dialog;
  private final Context context;
  private final AlertDialog.Builder builder;
  private String body = "";
  private JoinCoWatchListener joinListener;

  public CoWatchDialogBuilder(CoWatchDialogPresenter presenter) {
    context = presenter.context;
    builder = new AlertDialog.Builder(context);
  }

  public final void addTitle() {
    builder.setTitle(R.string.join_co_watch_dialog_title);
  }

  public final void setBody(int resId) {
    body = context.getString(resId);
  }

  public final void setJoinListener(JoinCoWatchListener listener) {
    joinListener = listener;
  }

  public final void addButtons() {
    // Tapping not now just closes the dialog, as no listener is given.
    builder.setPositiveButton(R.string.join_co_watch_dialog_join, joinListener);
    builder.setNegativeButton(R.string.join_co_watch_dialog_not_now, null);
  }

  public final void setDescription(int resId) {
    dialog = builder.setMessage(body + "\n\n" + context.getString(resId)).create();
  }

  public final void setDescription(int resId, int secondResId) {
    dialog = builder.setMessage(body + "\n\n" + context.getString(resId) + "\n\n" + context.getString(secondResId)).create();
  }
}
