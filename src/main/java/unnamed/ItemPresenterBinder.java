package unnamed;

import android.view.View;
import android.widget.PopupMenu;

/** Opens a header's menu from its menu button or a long press; each item runs its command. */
public final class ItemPresenterBinder {
  private final CommandRouter commandRouter;

  public ItemPresenterBinder(CommandRouter commandRouter) {
    this.commandRouter = commandRouter;
  }

  public final void bindMenuButton(View root, View menuButton, MenuRenderer menu, Object renderer,
      VisualElementLogger logger) {
    menuButton.setVisibility(View.VISIBLE);
    menuButton.setOnClickListener(view -> showMenu(menuButton, menu));
  }

  public final void bindLongPressMenu(View anchor, MenuRenderer menu, Object renderer,
      VisualElementLogger logger) {
    anchor.setOnLongClickListener(view -> {
      showMenu(anchor, menu);
      return true;
    });
  }

  private void showMenu(View anchor, MenuRenderer menu) {
    PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
    for (int i = 0; i < menu.items.size(); i++) {
      popup.getMenu().add(0, i, i, ((ButtonRenderer) menu.items.get(i)).text.text);
    }
    popup.setOnMenuItemClickListener(item -> {
      commandRouter.execute(((ButtonRenderer) menu.items.get(item.getItemId())).command);
      return true;
    });
    popup.show();
  }
}
