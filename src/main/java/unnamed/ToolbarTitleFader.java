package unnamed;

import android.view.View;

/** Shows the toolbar's title only over the last fifth of the header's collapse. */
public final class ToolbarTitleFader {
  public final void fadeToolbarTitle(View title, float collapsedFraction) {
    title.setAlpha(Math.max(0f, (collapsedFraction - 0.8f) / 0.2f));
  }
}
