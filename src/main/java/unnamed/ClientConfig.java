/*
 * Client config message whose builder wraps this instance and whose toString shows only
 * clientType, e.g. "clientType=2".
 */
package unnamed;

public final class ClientConfig extends ProtoMessage {
  public static final ClientConfig defaultInstance = new ClientConfig();
  public int presenceBits;
  public int clientType;

  @Override
  public final ProtoBuilder createBuilder() {
    return new ClientConfigBuilder(this);
  }

  @Override
  public final String toString() {
    return "clientType=" + clientType;
  }
}
