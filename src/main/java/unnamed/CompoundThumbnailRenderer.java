package unnamed;

/** A thumbnail made of several images; the first one stands for it here. */
public final class CompoundThumbnailRenderer {
    public ThumbnailDetails thumbnail;
}
