package unnamed;

/** Margins to set on a view; bit 4 of presenceBits says bottomMargin is set. */
public final class MarginSpec extends ProtoMessage {
  public static final MarginSpec DEFAULT = new MarginSpec();

  public int presenceBits;
  public int bottomMargin;

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new MarginSpecBuilder(instance);
  }
}
