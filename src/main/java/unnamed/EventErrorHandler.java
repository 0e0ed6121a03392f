package unnamed;

import android.util.Log;

/** Reports an error event of a screen. */
public final class EventErrorHandler {
  public final void handle(String tag, ErrorEvent event, EventDispatcher eventBus, int feature) {
    Log.e(tag, "Error in feature " + feature, event.error);
  }
}
