package unnamed;

public final class VoiceSearchResponse extends ProtoMessage {
  public static final VoiceSearchResponse DEFAULT_INSTANCE = new VoiceSearchResponse();
  /** Presence bits: 4 tracking params, 8 conversation token, 0x8000 message. */
  public int bitField0;
  public TokenBytes trackingParams = TokenBytes.EMPTY;
  public ResponseMessage message;
  public InnertubeCommand command;
  public TokenBytes conversationToken = TokenBytes.EMPTY;
}
