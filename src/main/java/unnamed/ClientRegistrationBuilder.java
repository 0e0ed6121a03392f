/*
 * Builder for ClientRegistration messages, started from the given prototype.
 */
package unnamed;

public final class ClientRegistrationBuilder extends ProtoBuilder {
  public ClientRegistrationBuilder(ClientRegistration prototype) {
    super(prototype);
  }
}
