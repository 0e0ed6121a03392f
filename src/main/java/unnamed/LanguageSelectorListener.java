/*
 * Receives the chosen language's display name and code, and is told when the session resets.
 */
package unnamed;

public interface LanguageSelectorListener {
  void onSessionReset();

  void onRecognitionResult(String displayLanguage, String languageCode);
}
