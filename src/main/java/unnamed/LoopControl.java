package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The loop button: each tap goes off, loop all, loop one; the indicator shows a loop is on. */
public final class LoopControl extends QueueModeControl {
  public LoopControl(PlaybackController player, ImageView button, ImageView indicator, View container) {
    super(player, button, indicator, container);
  }

  public final void initialize() {
    run();
  }

  @Override
  protected final void changeMode() {
    player.setLoopMode((player.getLoopMode() + 1) % 3);
  }

  @Override
  public final void run() {
    int mode = player.getLoopMode();
    indicator.setVisibility(mode == PlaybackController.LOOP_OFF ? View.INVISIBLE : View.VISIBLE);
    button.setContentDescription(button.getResources().getStringArray(anddea.yrf.youtube.music.R.array.loop_modes)[mode]);
  }
}
