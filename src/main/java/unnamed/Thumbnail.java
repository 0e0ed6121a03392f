/*
 * One served size of an image: its URL, with its width and height in pixels.
 */
package unnamed;

public final class Thumbnail {
  public final String url;
  public final int width;
  public final int height;

  public Thumbnail(String url, int width, int height) {
    this.url = url;
    this.width = width;
    this.height = height;
  }
}
