package unnamed;

import com.google.protobuf.ByteString;

public final class VoiceSearchResponse extends ProtoMessage {
  public static final VoiceSearchResponse DEFAULT_INSTANCE = new VoiceSearchResponse();
  /** Presence bits: 4 tracking params, 8 conversation token, 0x8000 message. */
  public int bitField0;
  public ByteString trackingParams = ByteString.EMPTY;
  public ResponseMessage message;
  public InnertubeCommand command;
  public ByteString conversationToken = ByteString.EMPTY;
}
