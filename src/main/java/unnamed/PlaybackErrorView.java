/*
 * Wraps an error layout. The constructor finds the message, wires the retry button to the callback
 * and hides the root. show() sets the text and reveals the root, and dismiss() hides it again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The player's error: its message and a retry button over the player. */
public final class PlaybackErrorView {
  public final View root;
  private final TextView message;

  public PlaybackErrorView(View root, PlaybackErrorCallback callback) {
    this.root = root;
    message = root.findViewById(anddea.yrf.youtube.music.R.id.playback_error_message);
    root.findViewById(anddea.yrf.youtube.music.R.id.playback_error_retry).setOnClickListener(v -> callback.onErrorRetry());
    root.setVisibility(View.GONE);
  }

  public final void show(CharSequence text) {
    message.setText(text);
    root.setVisibility(View.VISIBLE);
  }

  public final void dismiss() {
    root.setVisibility(View.GONE);
  }

  public final void setFullscreen(boolean fullscreen) {
    // Fullscreen allows four lines of message, otherwise two.
    message.setMaxLines(fullscreen ? 4 : 2);
  }
}
