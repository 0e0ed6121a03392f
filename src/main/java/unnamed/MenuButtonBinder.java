/*
 * On each tap, builds a new PopupMenu anchored to the tapped button and holding two items, save to
 * playlist and share.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.PopupMenu;

/** Opens the track's menu from a menu button. */
public final class MenuButtonBinder {
  public final void bind(ImageView button, ToggleMenuMutations mutations) {
    button.setOnClickListener(v -> {
      PopupMenu menu = new PopupMenu(v.getContext(), v);
      menu.getMenu().add(anddea.yrf.youtube.music.R.string.save_to_playlist);
      menu.getMenu().add(anddea.yrf.youtube.music.R.string.share);
      menu.show();
    });
  }
}
