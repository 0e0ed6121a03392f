/*
 * Maps a MediaMetadataRetriever to a scaled Bitmap of its embedded picture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.google.common.base.Function;

/** Decodes the file's embedded picture at the given size; null when the file has none. */
public final class AlbumArtFunction implements Function<Object, Bitmap> {
  private final int width;
  private final int height;

  public AlbumArtFunction(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final Bitmap apply(Object retriever) {
    byte[] picture = ((MediaMetadataRetriever) retriever).getEmbeddedPicture();
    if (picture == null) {
      return null;
    }
    Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
    // Null also comes back when the bytes don't decode. Scaling ignores aspect ratio, so a 600x400
    // picture scaled to 200x200 comes out stretched into a square.
    return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
  }
}
