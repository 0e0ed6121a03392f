/*
 * Dialog click handler that calls the controller's join method, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class JoinCoWatchListener implements DialogInterface.OnClickListener {
  private final CoWatchController controller;

  public JoinCoWatchListener(CoWatchController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    controller.join();
  }
}
