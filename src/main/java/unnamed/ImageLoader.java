package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Puts an image into a view from its address. */
public final class ImageLoader {
  public final void load(Uri uri, ImageView view) {
    view.setImageURI(uri);
  }

  /** The image at this address, null when it can't be read. */
  public final Bitmap loadBitmap(Context context, Uri uri) {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      return null;
    }
  }
}
