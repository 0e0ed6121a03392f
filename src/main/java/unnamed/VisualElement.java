package unnamed;

import com.google.protobuf.ByteString;

public final class VisualElement {
  public final VisualElementId id;
  public final ByteString trackingParams;

  public VisualElement(VisualElementId id) {
    this.id = id;
    this.trackingParams = ByteString.EMPTY;
  }

  /** An element that the server named by its tracking params. */
  public VisualElement(ByteString trackingParams) {
    this.id = null;
    this.trackingParams = trackingParams;
  }
}
