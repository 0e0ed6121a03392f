package unnamed;

/** Reads one user setting from the server: the category and id say which. */
public final class SettingsClient {
  public SettingCategory settingCategory = SettingCategory.SETTING_CAT_UNKNOWN;
  public int settingId;
  public final AccountProvider accountProvider;
  public final VoiceSettingsServer fetcher;

  public SettingsClient(AccountProvider accountProvider, VoiceSettingsServer fetcher) {
    this.accountProvider = accountProvider;
    this.fetcher = fetcher;
  }
}
