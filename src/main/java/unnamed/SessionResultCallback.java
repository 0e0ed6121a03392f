package unnamed;

/** Language detection is ready: shows the language in use and, once, the tooltip about it. */
public final class SessionResultCallback implements ObjectConsumer {
  private final VoiceSearchFragment fragment;

  public SessionResultCallback(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object value) {
    LanguageSelectorRenderer renderer = (LanguageSelectorRenderer) value;
    fragment.languageRenderer = renderer;
    String name = renderer.displayName(renderer.selectedCode);
    fragment.showLanguageTitle(name.isEmpty() ? renderer.selectedCode : name);
    new VoiceLanguagePromoCallback(fragment).accept(fragment.settings.get().languagePromoShown);
  }
}
