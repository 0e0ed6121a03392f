package unnamed;

/** Voice state shared across panels; the panel keeps its own. */
public final class VoiceStateHolder {
}
