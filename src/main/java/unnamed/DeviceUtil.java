/*
 * Counts a device as a tablet from a smallest width of 600dp on, whatever the orientation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtil {
  private DeviceUtil() {}

  public static boolean isTablet(Context context) {
    return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }
}
