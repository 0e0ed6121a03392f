package unnamed;

/** Margins to set on a view; bit 4 of presenceBits says bottomMargin is set. */
public final class MarginSpec {
  public static final MarginSpec DEFAULT = new MarginSpec();

  public int presenceBits;
  public int bottomMargin;

  public final MarginSpecBuilder createBuilder() {
    return new MarginSpecBuilder(this);
  }

  final MarginSpec copy() {
    MarginSpec copy = new MarginSpec();
    copy.presenceBits = presenceBits;
    copy.bottomMargin = bottomMargin;
    return copy;
  }
}
