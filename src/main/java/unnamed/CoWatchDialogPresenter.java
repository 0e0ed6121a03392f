/*
 * Holds the context CoWatchDialogBuilder uses for its strings and dialog; the logger's entries get
 * the tag CoWatchDialogPresenter.
 */
package unnamed;

import android.content.Context;

/** Where the co-watch dialogs are built. */
public final class CoWatchDialogPresenter {
  public static final ClassLogger logger =
      ClassLogger.forClassName("com/google/android/libraries/youtube/cowatch/meet/CoWatchDialogPresenter");
  public final Context context;

  public CoWatchDialogPresenter(Context context) {
    this.context = context;
  }
}
