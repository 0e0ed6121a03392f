package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The shuffle button: it turns the player's shuffle on and off, and its indicator shows it is on. */
public final class ShuffleControl extends QueueModeControl {
  public ShuffleControl(PlaybackController player, ImageView button, ImageView indicator, View container) {
    super(player, button, indicator, container);
  }

  public final void initialize() {
    button.setContentDescription(button.getResources().getString(anddea.yrf.youtube.music.R.string.shuffle));
    run();
  }

  @Override
  protected final void changeMode() {
    player.setShuffled(!player.isShuffled());
  }

  @Override
  public final void run() {
    indicator.setVisibility(player.isShuffled() ? View.VISIBLE : View.INVISIBLE);
    button.setActivated(player.isShuffled());
  }
}
