package unnamed;

/** A two-state button; bit 0x2000 of bitField0 says toggledText is set. */
public final class ToggleButtonRenderer {
  public int bitField0;
  public FormattedString text;
  public FormattedString toggledText;
}
