/*
 * Holds a thumbnail's details together with its crop setting as a number.
 */
package unnamed;

public final class MusicThumbnailRenderer {
  public ThumbnailDetails thumbnail;
  public int thumbnailCrop;
}
