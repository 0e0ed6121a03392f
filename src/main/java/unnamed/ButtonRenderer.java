package unnamed;

/** A button: its label, icon name and the command a tap runs. */
public final class ButtonRenderer {
  public FormattedText text;
  public String icon;
  public Object command;
}
