/*
 * Creates a refresh controller for a layout; the controller registers itself as that layout's
 * refresh listener.
 */
package unnamed;

import com.google.android.apps.youtube.music.ui.refresh.MusicSwipeRefreshLayout;

public final class SwipeRefreshControllerFactory {
  public final SwipeRefreshController create(MusicSwipeRefreshLayout layout) {
    return new SwipeRefreshController(layout);
  }
}
