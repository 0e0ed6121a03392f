/*
 * Releases a fixed array of thumbnail overlays together, in array order, with one call.
 */
package unnamed;

public final class ThumbnailOverlayGroup {
    private final ThumbnailOverlay[] overlays;

    public ThumbnailOverlayGroup(ThumbnailOverlay[] overlays) {
        this.overlays = overlays;
    }

    public final void release() {
        for (ThumbnailOverlay overlay : overlays) {
            overlay.release();
        }
    }
}
