package unnamed;

/** How the language tooltip shows: how long it stays, in milliseconds. */
public final class VoiceLanguageConfig {
  public final long tooltipMillis;

  public VoiceLanguageConfig(long tooltipMillis) {
    this.tooltipMillis = tooltipMillis;
  }
}
