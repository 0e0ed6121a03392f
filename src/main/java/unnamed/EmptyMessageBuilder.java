/*
 * Builder for EmptyMessage that hands its prototype to the ProtoBuilder base.
 */
package unnamed;

public final class EmptyMessageBuilder extends ProtoBuilder {
  public EmptyMessageBuilder(EmptyMessage prototype) {
    super(prototype);
  }
}
