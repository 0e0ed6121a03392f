/*
 * Writes an event's name to the debug log, or "none" for a null event.
 */
package unnamed;

import android.util.Log;

public final class PlayerEventLogger {
  public final void log(PlayerEventBuilder event) {
    Log.d("PlayerEvent", event == null ? "none" : event.name);
  }
}
