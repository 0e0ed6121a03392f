package unnamed;

/** One message of the recognition stream: a sound level, partial text, the result or an error. */
public final class RecognitionEvent {
  public int level = -1;
  public String stableText;
  public String unstableText = "";
  public VoiceSearchResponse response;
  public String error;
}
