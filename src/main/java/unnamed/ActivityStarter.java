package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ActivityStarter {
  private ActivityStarter() {}

  /** Starts the activity; one that is not installed is only logged. */
  public static void start(Context context, Intent intent) {
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.w("ActivityStarter", "No activity for " + intent, e);
    }
  }
}
