/*
 * Loads a compound thumbnail's image into a view; bind leaves the view untouched when there is no
 * thumbnail, so call reset first to clear an old image.
 */
package unnamed;

import android.widget.ImageView;

public final class CompoundThumbnailPresenter {
    private final ImageLoader imageLoader;
    private final ImageView view;

    public CompoundThumbnailPresenter(ImageLoader imageLoader, ImageView view) {
        this.imageLoader = imageLoader;
        this.view = view;
    }

    public final void bind(CompoundThumbnailRenderer renderer) {
        if (renderer.thumbnail != null && ThumbnailUtils.hasThumbnail(renderer.thumbnail)) {
            imageLoader.load(ThumbnailUtils.buildUri(renderer.thumbnail, 0, 0), view);
        }
    }

    public final void reset() {
        view.setImageDrawable(null);
    }
}
