package unnamed;

/** The size overlays of a thumbnail take. */
public class ThumbnailSize {
    public final int width;
    public final int height;

    public ThumbnailSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A cropped 16:9 thumbnail of the given height. */
    public static ThumbnailSize forCropped(int height) {
        return new ThumbnailSize(height * 16 / 9, height);
    }
}
