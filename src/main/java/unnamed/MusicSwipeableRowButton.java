package unnamed;

/** The button a swipe reveals. Bits: 1 animated icon, 2 background style. */
public final class MusicSwipeableRowButton extends ProtoMessage {
  public static final MusicSwipeableRowButton DEFAULT_INSTANCE = new MusicSwipeableRowButton();
  public int bitField0_;
  public int animatedIcon_;
  public int backgroundStyle_;

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new MusicSwipeableRowButtonBuilder(instance);
  }
}
