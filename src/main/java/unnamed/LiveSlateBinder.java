package unnamed;

import android.view.View;
import android.widget.TextView;

/** Fills the live-offline slate with its message. */
public final class LiveSlateBinder {
  public final CharSequence message;

  public LiveSlateBinder(CharSequence message) {
    this.message = message;
  }

  public final void bind(View slateContent) {
    ((TextView) slateContent).setText(message);
  }
}
