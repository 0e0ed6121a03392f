/*
 * Sets the activity window's status bar colour, looking up the window on every call.
 */
package unnamed;

import android.app.Activity;

public final class StatusBarController {
  private final Activity activity;

  public StatusBarController(Activity activity) {
    this.activity = activity;
  }

  public final void setColor(int color) {
    activity.getWindow().setStatusBarColor(color);
  }
}
