package unnamed;

import com.google.common.base.Function;

/** Without a stored language the session's own language tag is used. */
public final class SettingsErrorFallback implements Function<SettingsFetchException, String> {
  private final RecognitionSession session;

  public SettingsErrorFallback(RecognitionSession session) {
    this.session = session;
  }

  @Override
  public final String apply(SettingsFetchException error) {
    return session.languageTag;
  }
}
