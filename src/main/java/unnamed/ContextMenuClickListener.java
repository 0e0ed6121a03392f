/*
 * Each click builds a new popup anchored on the clicked view whose only item is the controller's
 * current title text.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

/** Opens the playing track's menu. */
public final class ContextMenuClickListener implements View.OnClickListener {
  private final MusicPlayerPageController controller;

  public ContextMenuClickListener(MusicPlayerPageController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    PopupMenu menu = new PopupMenu(view.getContext(), view);
    menu.getMenu().add(controller.titleText.getText());
    menu.show();
  }
}
