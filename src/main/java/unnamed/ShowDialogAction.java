/*
 * Consumer that shows whatever Dialog it receives; any other object throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;

import java.util.function.Consumer;

public final class ShowDialogAction implements Consumer {
  @Override
  public final void accept(Object dialog) {
    ((Dialog) dialog).show();
  }
}
