/*
 * Loads into its view the smallest served size at least as wide as the view currently is, falling
 * back to the largest. A view not yet laid out has width 0 and so gets the smallest size.
 */
package unnamed;

import android.widget.ImageView;

/** Loads one image into one view. */
public final class ThumbnailRequest {
  private final ImageLoader imageLoader;
  private final ImageView view;

  public ThumbnailRequest(ImageLoader imageLoader, ImageView view) {
    this.imageLoader = imageLoader;
    this.view = view;
  }

  public final void setThumbnail(ThumbnailDetails details) {
    imageLoader.load(ThumbnailUtils.buildUri(details, view.getWidth(), view.getHeight()), view);
  }

  public final void setVisibility(int visibility) {
    view.setVisibility(visibility);
  }

  public final void clear() {
    view.setImageDrawable(null);
  }
}
