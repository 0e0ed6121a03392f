/*
 * A static helper for registering broadcast receivers with explicit export flags.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class BroadcastReceivers {
  private BroadcastReceivers() {}

  /** flags are Context.RECEIVER_* flags, e.g. 4 for RECEIVER_NOT_EXPORTED. */
  public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
    // This overload of registerReceiver takes flags and exists from API level 26.
    context.registerReceiver(receiver, filter, flags);
  }
}
