/*
 * Builder for ButtonRenderer messages, made around the given instance by ButtonRenderer's
 * newBuilder.
 */
package unnamed;

public final class ButtonRendererBuilder extends ProtoBuilder {

  ButtonRendererBuilder(ProtoMessage instance) {
    super(instance);
  }
}
