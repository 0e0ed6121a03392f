package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Publishes to the status bar states OFFLINE while no network is up, CONNECTING while one
 * connects, NONE otherwise, with whether the player is in full screen.
 */
public final class NetworkStatusMonitor extends BroadcastReceiver {
  private final ValueStream states;
  private StatusOverlay overlay = StatusOverlay.NONE;
  private boolean fullscreen;

  public NetworkStatusMonitor(ValueStream states) {
    this.states = states;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    overlay = NetworkUtils.isOnline(context) ? StatusOverlay.NONE
        : NetworkUtils.isConnecting(context) ? StatusOverlay.CONNECTING : StatusOverlay.OFFLINE;
    states.publish(new StatusBarState(overlay, fullscreen, null));
  }

  public final void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
    states.publish(new StatusBarState(overlay, fullscreen, null));
  }
}
