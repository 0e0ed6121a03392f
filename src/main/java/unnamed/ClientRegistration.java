package unnamed;

import com.google.protobuf.ByteString;

/** Registers a client with the blocks runtime under its instance key. */
public final class ClientRegistration extends ProtoMessage {
  public static final ClientRegistration defaultInstance = new ClientRegistration();
  public int presenceBits;
  public String instanceKey = "";
  public ByteString config;

  @Override
  public final ProtoBuilder createBuilder() {
    return new ClientRegistrationBuilder(this);
  }
}
