/*
 * Creates notification channels with NotificationManager. registerChannel resolves a spec's title
 * resource to a string and passes the spec's other settings to createChannel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannels {
  private NotificationChannels() {}

  public static void createChannel(Context context, String id, String name, int importance,
      boolean showBadge, boolean vibrate) {
    NotificationChannel channel = new NotificationChannel(id, name, importance);
    channel.setShowBadge(showBadge);
    channel.enableVibration(vibrate);
    // Creating a channel whose id already exists updates its name instead of adding a second
    // channel.
    context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
  }

  public static void registerChannel(Context context, NotificationChannelSpec spec) {
    createChannel(context, spec.id, context.getString(spec.titleRes), spec.importance,
        spec.showBadge, spec.vibrate);
  }
}
