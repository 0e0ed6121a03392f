package unnamed;

import android.content.Context;

import java.util.Locale;

/** The locale that requests carry: the device's, until deactivate() keeps the one in use. */
public final class LocaleProvider {
  private final Context context;
  private Locale kept;

  public LocaleProvider(Context context) {
    this.context = context;
  }

  public final boolean isActive() {
    return kept == null;
  }

  public final void deactivate() {
    kept = current();
  }

  public final String getLanguage() {
    return current().getLanguage();
  }

  public final String getCountry() {
    return current().getCountry();
  }

  private Locale current() {
    return kept != null ? kept : context.getResources().getConfiguration().getLocales().get(0);
  }
}
