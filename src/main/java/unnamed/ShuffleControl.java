package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The shuffle button: it turns the player's shuffle on and off, and its indicator shows it is on. */
public final class ShuffleControl implements Runnable {
  private final PlaybackController player;
  private final ImageView button;
  private final ImageView indicator;
  private final View container;

  public ShuffleControl(PlaybackController player, ImageView button, ImageView indicator, View container) {
    this.player = player;
    this.button = button;
    this.indicator = indicator;
    this.container = container;
  }

  public final void initialize() {
    button.setContentDescription(button.getResources().getString(anddea.yrf.youtube.music.R.string.shuffle));
    run();
  }

  public final void onStart() {
    container.setOnClickListener(v -> player.setShuffled(!player.isShuffled()));
    player.addModeListener(this);
    run();
  }

  public final void onStop() {
    container.setOnClickListener(null);
    player.removeModeListener(this);
  }

  @Override
  public final void run() {
    indicator.setVisibility(player.isShuffled() ? View.VISIBLE : View.INVISIBLE);
    button.setActivated(player.isShuffled());
  }
}
