/*
 * Turns a fetched setting value into a future language code. An empty value becomes a failed
 * future, so a fallback further down the chain can supply a tag instead.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** The stored setting's language code; none stored fails with SettingsFetchException. */
public final class SettingsTransform implements AsyncFunction<Object, String> {
  private final RecognitionSession session;

  public SettingsTransform(RecognitionSession session) {
    this.session = session;
  }

  @Override
  public final ListenableFuture<String> apply(Object setting) {
    // The setting must arrive as a String; any other type throws here instead of failing the
    // returned future.
    String code = (String) setting;
    // An empty string means nothing is stored; the message names the setting id held by the
    // session's SettingsClient.
    if (code.isEmpty()) {
      return Futures.immediateFailedFuture(new SettingsFetchException(
          "No voice language stored in setting " + session.settingsClient.settingId));
    }
    return Futures.immediateFuture(code);
  }
}
