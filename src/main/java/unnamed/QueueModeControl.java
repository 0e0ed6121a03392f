package unnamed;

import android.view.View;
import android.widget.ImageView;

/** A queue mode button of the watch page: while started, a tap changes the player's mode and the indicator follows it. */
public abstract class QueueModeControl implements Runnable {
  protected final PlaybackController player;
  protected final ImageView button;
  protected final ImageView indicator;
  private final View container;

  protected QueueModeControl(PlaybackController player, ImageView button, ImageView indicator, View container) {
    this.player = player;
    this.button = button;
    this.indicator = indicator;
    this.container = container;
  }

  public final void onStart() {
    container.setOnClickListener(v -> changeMode());
    player.addModeListener(this);
    run();
  }

  public final void onStop() {
    container.setOnClickListener(null);
    player.removeModeListener(this);
  }

  protected abstract void changeMode();
}
