/*
 * Makes a PlaybackErrorView over the given root, wired to the given callback.
 */
package unnamed;

import android.view.View;

public final class PlaybackErrorViewFactory {
  public final PlaybackErrorView create(InteractionLogger logger, View root, PlaybackErrorCallback callback) {
    return new PlaybackErrorView(root, callback);
  }
}
