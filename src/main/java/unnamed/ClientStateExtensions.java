/*
 * Holds the clientState extension of InnertubeCommand, defaulting to ClientState's default
 * instance.
 */
package unnamed;

public final class ClientStateExtensions {
  public static final ProtoExtension clientState =
      new ProtoExtension(InnertubeCommand.class, "clientState", ClientState.DEFAULT_INSTANCE);

  private ClientStateExtensions() {}
}
