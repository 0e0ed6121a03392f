/*
 * Sets up notification channels when run. It deletes the channel with id "GenericNotifications"
 * and creates "generic_notifications" at low importance with the default channel name. It then
 * registers four channel specs whose ids are the strings "7", "8", "5" and "9". Every channel
 * reads its name from string resources, so the names follow the context's locale.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.app.NotificationManager;
import android.content.Context;

import app.revanced.extension.all.connectivity.wifi.spoof.SpoofWifiPatch;

public final class NotificationChannelInitializer implements Runnable {
  public final NotificationSetupHost owner;

  public NotificationChannelInitializer(NotificationSetupHost owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    Context context = owner.context;

    // Delete old notification channel
    NotificationManager notificationManager =
        (NotificationManager) SpoofWifiPatch.getSystemService(context, Context.NOTIFICATION_SERVICE);
    notificationManager.deleteNotificationChannel("GenericNotifications");

    NotificationChannels.createChannel(context, "generic_notifications",
        context.getString(R.string.default_notifications_channel), NotificationManager.IMPORTANCE_LOW, false,
        true);

    NotificationChannels.registerChannel(context, new NotificationChannelSpec(Integer.toString(7),
        R.string.playback_notification_channel_title, NotificationManager.IMPORTANCE_LOW, false, false));
    // The account-updates channel is the only one registered with high importance and with both
    // trailing flags true.
    NotificationChannels.registerChannel(context, new NotificationChannelSpec(Integer.toString(8),
        R.string.account_updates_notification_channel_title, NotificationManager.IMPORTANCE_HIGH, true, true));
    NotificationChannels.registerChannel(context, new NotificationChannelSpec(Integer.toString(5),
        R.string.recommended_notification_channel_title, NotificationManager.IMPORTANCE_LOW, false, false));
    NotificationChannels.registerChannel(context, new NotificationChannelSpec(Integer.toString(9),
        R.string.playlist_update_notification_channel_title, NotificationManager.IMPORTANCE_LOW, false, false));
  }
}
