/*
 * Voice settings message holding recognizer and endpointer types, a language and its hint, a
 * promo-shown flag and presence bits.
 */
package unnamed;

public final class VoiceSettings extends ProtoMessage {
  public static final VoiceSettings DEFAULT_INSTANCE = new VoiceSettings();
  /** Presence bits: 64 language. */
  public int bitField0;
  public int recognizerType;
  public String language = "";
  public String languageHint = "";
  public int endpointerType;
  public boolean languagePromoShown;
}
