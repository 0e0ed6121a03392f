package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Publishes OFFLINE to the status bar states while no network is up, NONE otherwise. */
public final class NetworkStatusMonitor extends BroadcastReceiver {
  private final ValueStream states;

  public NetworkStatusMonitor(ValueStream states) {
    this.states = states;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    states.publish(new StatusBarState(
        NetworkUtils.isOnline(context) ? StatusOverlay.NONE : StatusOverlay.OFFLINE, false, null));
  }
}
