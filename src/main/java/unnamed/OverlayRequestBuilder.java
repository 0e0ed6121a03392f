/*
 * Pairs the hint given at creation with the anchor field as it stands when build is called.
 */
package unnamed;

public final class OverlayRequestBuilder extends OverlayRequestBuilderBase {
  private final Overlay overlay;

  public OverlayRequestBuilder(Overlay overlay) {
    this.overlay = overlay;
  }

  public final OverlayRequest build() {
    return new OverlayRequest(overlay, anchor);
  }
}
