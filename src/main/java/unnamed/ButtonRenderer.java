package unnamed;

/** A button: its label, icon name, style and the command a tap runs. */
public final class ButtonRenderer extends ProtoMessage {
  public static final ButtonRenderer DEFAULT_INSTANCE = new ButtonRenderer();
  public int bitField0;
  public FormattedString text;
  public String icon;
  public Object command;
  public int style;
  public int styleCase;
  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new ButtonRendererBuilder(instance);
  }
}
