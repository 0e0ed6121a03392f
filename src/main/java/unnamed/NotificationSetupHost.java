package unnamed;

import android.content.Context;

/** The context the app's notification channels are set up on. */
public final class NotificationSetupHost {
  public final Context context;

  public NotificationSetupHost(Context context) {
    this.context = context;
  }
}
