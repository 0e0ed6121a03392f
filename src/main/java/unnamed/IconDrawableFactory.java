/*
 * Loads one drawable resource through Context.getDrawable each time create is called, so each call
 * returns a drawable for the same id.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconDrawableFactory {
  private final Context context;
  private final int resId;

  public IconDrawableFactory(Context context, int resId) {
    this.context = context;
    this.resId = resId;
  }

  public final Drawable create() {
    return context.getDrawable(resId);
  }
}
