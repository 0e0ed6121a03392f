package unnamed;

/** A queue row's swipe actions. Bits: 1 start action, 2 end action, 4 swipe mode. */
public final class MusicSwipeableRowRenderer extends ProtoMessage {
  public static final MusicSwipeableRowRenderer DEFAULT_INSTANCE = new MusicSwipeableRowRenderer();
  public int bitField0_;
  public MusicSwipeableRowAction startAction_;
  public MusicSwipeableRowAction endAction_;
  public int swipeMode_;

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new MusicSwipeableRowRendererBuilder(instance);
  }
}
