/*
 * Reads the default locale's language and country again on each call, so a changed default shows
 * at once.
 */
package unnamed;

import java.util.Locale;

public final class DeviceLocale {
  private DeviceLocale() {}

  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  public static String getCountry() {
    return Locale.getDefault().getCountry();
  }
}
