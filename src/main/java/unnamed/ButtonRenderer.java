package unnamed;

public final class ButtonRenderer extends ProtoMessage {
  public static final ButtonRenderer DEFAULT_INSTANCE = new ButtonRenderer();
  public int bitField0;
  public FormattedString text;
  public int style;
  public int styleCase;
  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new ButtonRendererBuilder(instance);
  }
}
