package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The loop button: each tap goes off, loop all, loop one; the indicator shows a loop is on. */
public final class LoopControl implements Runnable {
  private final PlaybackController player;
  private final ImageView button;
  private final ImageView indicator;
  private final View container;

  public LoopControl(PlaybackController player, ImageView button, ImageView indicator, View container) {
    this.player = player;
    this.button = button;
    this.indicator = indicator;
    this.container = container;
  }

  public final void initialize() {
    run();
  }

  public final void onStart() {
    container.setOnClickListener(v -> player.setLoopMode((player.getLoopMode() + 1) % 3));
    player.addModeListener(this);
    run();
  }

  public final void onStop() {
    container.setOnClickListener(null);
    player.removeModeListener(this);
  }

  @Override
  public final void run() {
    int mode = player.getLoopMode();
    indicator.setVisibility(mode == PlaybackController.LOOP_OFF ? View.INVISIBLE : View.VISIBLE);
    button.setContentDescription(button.getResources().getStringArray(anddea.yrf.youtube.music.R.array.loop_modes)[mode]);
  }
}
