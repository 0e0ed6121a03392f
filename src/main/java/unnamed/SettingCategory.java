/*
 * Categories of server settings; SettingsClient starts at SETTING_CAT_UNKNOWN.
 */
package unnamed;

public enum SettingCategory {
  SETTING_CAT_UNKNOWN,
  SETTING_CAT_MUSIC_TOP_LEVEL
}
