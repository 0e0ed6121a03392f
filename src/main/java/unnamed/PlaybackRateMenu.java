/*
 * Lists fixed speeds as formatted labels in a dialog; tapping one sets that rate on the player.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The speed menu: picks the player's speed. */
public final class PlaybackRateMenu {
  /**
   * Labels are built in this order and the tapped index reads back from it, so each label matches
   * its rate: the third item gives 1f.
   */
  private static final float[] RATES = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
  private final Context context;
  private final PlaybackController player;
  /**
   * Holds the last dialog shown; each show() replaces it.
   */
  public AlertDialog dialog;

  public PlaybackRateMenu(Context context, PlaybackController player) {
    this.context = context;
    this.player = player;
  }

  public final void show() {
    CharSequence[] items = new CharSequence[RATES.length];
    for (int i = 0; i < items.length; i++) {
      items[i] = PlaybackSpeedController.formatRate(context, RATES[i]);
    }
    dialog = new AlertDialog.Builder(context).setItems(items, (d, which) -> player.setRate(RATES[which])).show();
  }
}
