/*
 * A served toast's text and bit field; newBuilder wraps a given message in a ToastRendererBuilder.
 */
package unnamed;

public final class ToastRenderer extends ProtoMessage {
  public static final ToastRenderer DEFAULT_INSTANCE = new ToastRenderer();
  public int bitField0;
  public FormattedString text;
  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new ToastRendererBuilder(instance);
  }
}
