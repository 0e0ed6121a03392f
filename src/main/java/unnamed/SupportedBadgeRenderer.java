package unnamed;

/** A badge of any supported kind, held as an extension. */
public final class SupportedBadgeRenderer extends ExtendableProto {
  public static final SupportedBadgeRenderer DEFAULT_INSTANCE = new SupportedBadgeRenderer();

  @Override
  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new SupportedBadgeRendererBuilder(instance);
  }
}
