package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Tells that a track left the queue, with an undo that puts it back. */
public final class QueueUndoHandler {

  public final void offer(View row, Runnable undo) {
    View parent = (View) row.getParent();
    Snackbar.make(parent != null ? parent : row, anddea.yrf.youtube.music.R.string.queue_removed, Snackbar.LENGTH_LONG)
        .setAction(anddea.yrf.youtube.music.R.string.queue_undo, view -> undo.run())
        .show();
  }
}
