/*
 * Answers questions about the active network from ConnectivityManager's NetworkInfo, and each
 * check returns false when no network is active. isOnWifi and isOnCellular first require isOnline,
 * then compare the network type, querying the active network a second time.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
  private NetworkUtils() {}

  /**
   * Null when no network is active, so callers check before use.
   */
  private static NetworkInfo activeNetwork(Context context) {
    return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
  }

  public static boolean isOnline(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isConnected();
  }

  public static boolean isConnecting(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.getState() == NetworkInfo.State.CONNECTING;
  }

  public static boolean isOnWifi(Context context) {
    return isOnline(context) && activeNetwork(context).getType() == ConnectivityManager.TYPE_WIFI;
  }

  public static boolean isOnCellular(Context context) {
    return isOnline(context) && activeNetwork(context).getType() == ConnectivityManager.TYPE_MOBILE;
  }
}
