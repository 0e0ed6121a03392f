/*
 * Holds, in final fields, what one language lookup needs: the settings client, the string fetcher,
 * a scheduled executor, and the package name and language tag the lookup is for.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** One panel's language detection: the user's stored voice language and the languages on offer. */
public final class RecognitionSession {
  public final SettingsClient settingsClient;
  public final StringFetcher stringFetcher;
  public final ScheduledExecutorService executor;
  public final String packageName;
  public final String languageTag;

  public RecognitionSession(SettingsClient settingsClient, StringFetcher stringFetcher,
      ScheduledExecutorService executor, String packageName, String languageTag) {
    this.settingsClient = settingsClient;
    this.stringFetcher = stringFetcher;
    this.executor = executor;
    this.packageName = packageName;
    this.languageTag = languageTag;
  }
}
