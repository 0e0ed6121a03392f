/*
 * Builder for ClientState messages, made around the given instance.
 */
package unnamed;

public final class ClientStateBuilder extends ProtoBuilder {

  ClientStateBuilder(ProtoMessage instance) {
    super(instance);
  }
}
