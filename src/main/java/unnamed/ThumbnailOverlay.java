package unnamed;

/** A view laid over a row's thumbnail that follows some state until released. */
public interface ThumbnailOverlay {
    void release();
}
