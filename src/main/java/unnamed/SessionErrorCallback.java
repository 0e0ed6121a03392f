package unnamed;

import android.util.Log;

/** Without language detection the panel listens in the device language, with no selector. */
public final class SessionErrorCallback implements ObjectConsumer {
  private final VoiceSearchFragment fragment;

  public SessionErrorCallback(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object error) {
    Log.w("VoiceSearchFragment", "Language detection failed", (Throwable) error);
    fragment.languageRenderer = null;
  }
}
