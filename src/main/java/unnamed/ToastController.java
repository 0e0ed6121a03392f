/*
 * Shows a ToastMessage's text as a short toast, built from the context held since construction.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows the app's short messages. */
public final class ToastController {
  private final Context context;

  public ToastController(Context context) {
    this.context = context;
  }

  public final void show(ToastMessage message) {
    Toast.makeText(context, message.text, Toast.LENGTH_SHORT).show();
  }
}
