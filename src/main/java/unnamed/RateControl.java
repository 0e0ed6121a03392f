package unnamed;

import android.widget.TextView;

/** The speed text button: it shows the player's speed, and a tap moves to the next speed. */
public final class RateControl {
  private final PlaybackController player;
  private final TextView button;
  private RateListener listener;

  public RateControl(PlaybackController player, TextView button) {
    this.player = player;
    this.button = button;
    button.setOnClickListener(v -> player.setRate(PlaybackSpeedController.nextRate(player.getRate())));
  }

  /** The listener follows the player's speed; null stops following it. */
  public final void setListener(RateListener newListener) {
    if (listener != null) {
      player.removeRateListener(listener);
    }
    listener = newListener;
    if (newListener != null) {
      player.addRateListener(newListener);
    }
  }

  public final void refresh() {
    button.setText(PlaybackSpeedController.formatRate(button.getContext(), player.getRate()));
  }
}
