package app.revanced.extension.all.connectivity.wifi.spoof;

import android.content.Context;

/** Patch hook for system services; services other than connectivity pass through. */
public final class SpoofWifiPatch {
  private SpoofWifiPatch() {}

  public static Object getSystemService(Context context, String name) {
    return context.getSystemService(name);
  }
}
