/*
 * Supplies the sleep timer's accessibility description, reading the string resource through the
 * context on every call.
 */
package unnamed;

import android.content.Context;

public final class SleepTimerLabels {
  private final Context context;

  public SleepTimerLabels(Context context) {
    this.context = context;
  }

  public final CharSequence contentDescription() {
    return context.getString(anddea.yrf.youtube.music.R.string.sleep_timer);
  }
}
