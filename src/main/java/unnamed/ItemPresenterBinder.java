/*
 * Wires menus onto views. Each bind method shows and wires its view when the menu has items, and
 * clears the view otherwise. showMenu builds a popup with one entry per item, and tapping an entry
 * sends that item's command to the router. Queue-row binds also look up the toggle set stored for
 * the row's root view, so entries named in that set show as checked.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import java.util.Map;
import java.util.WeakHashMap;

/** Opens a header's menu from its menu button or a long press; each item runs its command. */
public final class ItemPresenterBinder {
  private final CommandRouter commandRouter;
  /** The toggled items of the menus bound to a queue row. */
  private final Map toggleMutations = new WeakHashMap();

  public ItemPresenterBinder(CommandRouter commandRouter) {
    this.commandRouter = commandRouter;
  }

  public final void bindMenuButton(View root, View menuButton, MenuRenderer menu, Object renderer,
      VisualElementLogger logger) {
    menuButton.setVisibility(View.VISIBLE);
    // The popup is built anew on each click from the menu's current items.
    menuButton.setOnClickListener(view -> showMenu(menuButton, menu));
  }

  public final void bindLongPressMenu(View anchor, MenuRenderer menu, Object renderer,
      VisualElementLogger logger) {
    anchor.setOnLongClickListener(view -> {
      showMenu(anchor, menu);
      return true;
    });
  }

  /** A row's menu on a long press of its content; none without a menu. */
  public final void bindContent(View content, ImageView anchor, MenuRenderer menu, ItemRenderer renderer,
      VisualElementLogger logger) {
    // A null menu and an empty item list are treated alike; both clear the long press.
    if (menu != null && !menu.items.isEmpty()) {
      bindLongPressMenu(content, menu, renderer, logger);
    } else {
      unbindContent(content);
    }
  }

  public final void bindMenuAnchor(View root, ImageView anchor, MenuRenderer menu, ItemRenderer renderer,
      VisualElementLogger logger) {
    if (menu != null && !menu.items.isEmpty()) {
      bindMenuButton(root, anchor, menu, renderer, logger);
    } else {
      unbindMenuAnchor(anchor);
    }
  }

  public final void bindTopLevelButtons(RecyclerView buttons, MenuRenderer menu, ItemRenderer renderer,
      VisualElementLogger logger) {
    // With no buttons, the adapter is removed as well as the view hidden, so old buttons don't
    // stay bound.
    if (menu == null || menu.topLevelButtons.isEmpty()) {
      buttons.setAdapter(null);
      buttons.setVisibility(View.GONE);
      return;
    }
    buttons.setLayoutManager(new LinearLayoutManager(buttons.getContext(), LinearLayoutManager.HORIZONTAL, false));
    buttons.setAdapter(new PresenterAdapter(menu.topLevelButtons, new SpecialtyButtonFactory(commandRouter)));
    buttons.setVisibility(View.VISIBLE);
  }

  public final void unbindContent(View content) {
    content.setOnLongClickListener(null);
    // Setting a null listener still leaves the view long-clickable, so the flag is reset
    // separately.
    content.setLongClickable(false);
  }

  public final void unbindMenuAnchor(ImageView anchor) {
    anchor.setOnClickListener(null);
    anchor.setVisibility(View.GONE);
  }

  /** A queue row's menu button; none without a menu. */
  public final void bindMenu(View root, ImageView anchor, MenuRenderer menu, Object renderer, InteractionLogger logger) {
    if (menu != null && !menu.items.isEmpty()) {
      anchor.setVisibility(View.VISIBLE);
      // The toggle set is read at click time, so one stored later by applyToggleMutations still
      // applies. Without a toggle set, the entries aren't checkable.
      anchor.setOnClickListener(view -> showMenu(anchor, menu, (ToggleMenuMutations) toggleMutations.get(root)));
    } else {
      unbindMenuAnchor(anchor);
    }
  }

  /** A queue row's menu on a long press of the row; none without a menu. */
  public final void bindContextMenu(View root, MenuRenderer menu, Object renderer, InteractionLogger logger) {
    if (menu != null && !menu.items.isEmpty()) {
      root.setOnLongClickListener(view -> {
        showMenu(root, menu, (ToggleMenuMutations) toggleMutations.get(root));
        return true;
      });
    } else {
      unbindContent(root);
    }
  }

  /** The row's menus show these items as toggled on. */
  public final void applyToggleMutations(View root, ToggleMenuMutations mutations) {
    // WeakHashMap holds root views weakly, so a row that is dropped elsewhere loses its entry even
    // without unbind.
    toggleMutations.put(root, mutations);
  }

  public final void unbind(View root) {
    // Removes the toggle set and the row's long press, but leaves any menu button as it was.
    toggleMutations.remove(root);
    unbindContent(root);
  }

  private void showMenu(View anchor, MenuRenderer menu) {
    showMenu(anchor, menu, null);
  }

  private void showMenu(View anchor, MenuRenderer menu, ToggleMenuMutations mutations) {
    PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
    // Each entry's id and order are its index in items, so the third item gets id 2, which the
    // click listener uses to find its command.
    for (int i = 0; i < menu.items.size(); i++) {
      String text = ((ButtonRenderer) menu.items.get(i)).text.text;
      // An entry is checked only when a toggle set is given and it contains the entry's exact
      // text.
      popup.getMenu().add(0, i, i, text).setCheckable(mutations != null).setChecked(mutations != null && mutations.toggled.contains(text));
    }
    popup.setOnMenuItemClickListener(item -> {
      commandRouter.execute(((ButtonRenderer) menu.items.get(item.getItemId())).command);
      return true;
    });
    popup.show();
  }
}
