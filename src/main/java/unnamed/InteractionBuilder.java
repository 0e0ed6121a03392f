/*
 * A ProtoBuilder started from a given Interaction; it adds nothing of its own.
 */
package unnamed;

public final class InteractionBuilder extends ProtoBuilder {
  public InteractionBuilder(Interaction prototype) {
    super(prototype);
  }
}
