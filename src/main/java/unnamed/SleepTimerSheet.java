/*
 * Each command builds and shows a new list dialog of timer lengths. Picking a row starts
 * SleepTimerController with that row's minutes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The sleep-timer sheet that the sleep-timer menu command opens: off or a number of minutes. */
public final class SleepTimerSheet implements ObjectConsumer {
  /**
   * Minutes offered, in list order; 0 is the off row, which start treats as cancelling any pending
   * timer.
   */
  private static final int[] MINUTES = {0, 15, 30, 60};
  private final Context context;
  private final SleepTimerController controller;
  /**
   * The most recently shown dialog; each accept replaces it.
   */
  public AlertDialog dialog;

  public SleepTimerSheet(Context context, SleepTimerController controller) {
    this.context = context;
    this.controller = controller;
  }

  @Override
  public final void accept(Object command) {
    CharSequence[] items = new CharSequence[MINUTES.length];
    for (int i = 0; i < items.length; i++) {
      // Labels line up with MINUTES by index, so the click index maps straight back; for example,
      // row 2 reads as 30 minutes and starts a 30-minute timer.
      items[i] = MINUTES[i] == 0 ? context.getString(anddea.yrf.youtube.music.R.string.sleep_timer_off)
          : context.getString(anddea.yrf.youtube.music.R.string.sleep_timer_minutes, MINUTES[i]);
    }
    dialog = new AlertDialog.Builder(context).setTitle(anddea.yrf.youtube.music.R.string.sleep_timer)
        .setItems(items, (d, which) -> controller.start(MINUTES[which])).show();
  }
}
