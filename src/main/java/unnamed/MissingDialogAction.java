/*
 * Runnable that logs a warning naming the co-watch dialog type for which no dialog exists.
 */
package unnamed;

import android.util.Log;

public final class MissingDialogAction implements Runnable {
  private final CoWatchDialogType type;

  public MissingDialogAction(CoWatchDialogType type) {
    this.type = type;
  }

  @Override
  public final void run() {
    Log.w("CoWatchDialogPresenter", "No co-watch dialog for " + type);
  }
}
