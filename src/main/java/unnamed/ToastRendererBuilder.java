/*
 * Builder that ToastRenderer.newBuilder makes around a message; its constructor is
 * package-private.
 */
package unnamed;

public final class ToastRendererBuilder extends ProtoBuilder {

  ToastRendererBuilder(ProtoMessage instance) {
    super(instance);
  }
}
