package unnamed;

import android.net.Uri;
import android.widget.ImageView;

/** Puts an image into a view from its address. */
public final class ImageLoader {
  public final void load(Uri uri, ImageView view) {
    view.setImageURI(uri);
  }
}
