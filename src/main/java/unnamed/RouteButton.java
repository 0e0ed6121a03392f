/*
 * An ImageView whose remote indicator drawable is simply its image; the context and attribute
 * constructor lets layouts inflate it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The cast button; it shows the cast indicator. */
public final class RouteButton extends ImageView {
  public RouteButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void setRemoteIndicatorDrawable(Drawable drawable) {
    setImageDrawable(drawable);
  }
}
