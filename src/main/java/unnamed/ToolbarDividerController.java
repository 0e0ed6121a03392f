package unnamed;

import android.view.View;

public final class ToolbarDividerController {
  private final View divider;

  public ToolbarDividerController(View divider) {
    this.divider = divider;
  }

  public final void setScrolled(boolean scrolled) {
    divider.setVisibility(scrolled ? View.VISIBLE : View.INVISIBLE);
  }
}
