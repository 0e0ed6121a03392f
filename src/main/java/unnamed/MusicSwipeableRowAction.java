package unnamed;

/** What one swipe direction shows; bit 1 marks the button. */
public final class MusicSwipeableRowAction extends ProtoMessage {
  public static final MusicSwipeableRowAction DEFAULT_INSTANCE = new MusicSwipeableRowAction();
  public int bitField0_;
  public MusicSwipeableRowButton button_;

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new MusicSwipeableRowActionBuilder(instance);
  }
}
