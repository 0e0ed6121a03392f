/*
 * Client state message carrying a token, empty by default, and creating ClientStateBuilder
 * builders.
 */
package unnamed;

public final class ClientState extends ProtoMessage {
  public static final ClientState DEFAULT_INSTANCE = new ClientState();
  public int bitField0;
  public String token = "";
  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new ClientStateBuilder(instance);
  }
}
