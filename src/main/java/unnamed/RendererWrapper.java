package unnamed;

/** Holds one renderer of any kind as an extension. */
public final class RendererWrapper extends ExtendableProto {
  public static final RendererWrapper DEFAULT_INSTANCE = new RendererWrapper();
  public static final RendererWrapper EMPTY = DEFAULT_INSTANCE;

  public static RendererWrapper of(ProtoExtension extension, Object renderer) {
    return (RendererWrapper) new RendererWrapper().setExtension(extension, renderer);
  }
}
