/*
 * Static screen queries, each read from the context's resources on every call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayUtils {
  private DisplayUtils() {}

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Tablet means a smallest width of at least 600dp, which rotation does not change.
   */
  public static boolean isTablet(Context context) {
    return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }

  public static boolean isLargeScreen(Context context) {
    // Masks out the size class and accepts large or anything above it, such as xlarge.
    return (context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
