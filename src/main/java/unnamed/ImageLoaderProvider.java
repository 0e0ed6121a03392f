/*
 * Wraps one ImageLoader, set once and read through a public field.
 */
package unnamed;

public final class ImageLoaderProvider {
  public final ImageLoader imageLoader;

  public ImageLoaderProvider(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }
}
