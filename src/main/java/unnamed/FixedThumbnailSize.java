/*
 * A thumbnail size that passes its width and height straight to ThumbnailSize.
 */
package unnamed;

public final class FixedThumbnailSize extends ThumbnailSize {
    public FixedThumbnailSize(int width, int height) {
        super(width, height);
    }
}
