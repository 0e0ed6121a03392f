package unnamed;

public final class VisualElement {
  public final VisualElementId id;
  public final TokenBytes trackingParams;

  public VisualElement(VisualElementId id) {
    this.id = id;
    this.trackingParams = TokenBytes.EMPTY;
  }

  /** An element that the server named by its tracking params. */
  public VisualElement(TokenBytes trackingParams) {
    this.id = null;
    this.trackingParams = trackingParams;
  }
}
