/*
 * Checked error for a setting with no value; SettingsErrorFallback answers it with the session's
 * language tag.
 */
package unnamed;

public final class SettingsFetchException extends Exception {

  public SettingsFetchException(String message) {
    super(message);
  }
}
