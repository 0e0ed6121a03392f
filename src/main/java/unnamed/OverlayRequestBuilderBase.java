/*
 * Holds the view a hint is anchored to; callers set it directly.
 */
package unnamed;

import android.view.View;

public class OverlayRequestBuilderBase {
  public View anchor;
}
