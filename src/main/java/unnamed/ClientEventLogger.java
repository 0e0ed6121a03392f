package unnamed;

import android.util.Log;

/** Logs client events, e.g. a promo shown. */
public final class ClientEventLogger {

  public final void log(String event) {
    Log.i("ClientEvent", event);
  }
}
