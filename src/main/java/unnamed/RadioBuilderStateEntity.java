package unnamed;

/** The Ask panel's UI state as other components read it from the entity store. */
public final class RadioBuilderStateEntity extends ProtoMessage implements RadioBuilderState {
  public static final RadioBuilderStateEntity DEFAULT_INSTANCE = new RadioBuilderStateEntity();
  public int bitField0;
  public String key = "";
  public int state;

  @Override
  public final RadioBuilderStateType getState() {
    return RadioBuilderStateType.fromNumber(state);
  }

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new RadioBuilderStateEntityBuilder(instance);
  }
}
