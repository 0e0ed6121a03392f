/*
 * Builder for ClientConfig messages, started from the given prototype.
 */
package unnamed;

public final class ClientConfigBuilder extends ProtoBuilder {
  public ClientConfigBuilder(ClientConfig prototype) {
    super(prototype);
  }
}
