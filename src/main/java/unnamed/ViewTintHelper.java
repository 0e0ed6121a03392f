package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class ViewTintHelper {
  private ViewTintHelper() {}

  public static void applyTint(ImageView view, ColorStateList tint) {
    ImageViewCompat.setImageTintList(view, tint);
  }
}
