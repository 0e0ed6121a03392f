package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The sleep timer: pauses the player when its time is up. */
public final class SleepTimerController {
  private final PlaybackController player;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable sleep = this::sleep;
  private SleepTimerStatus status = SleepTimerStatus.INACTIVE;

  public SleepTimerController(PlaybackController player) {
    this.player = player;
  }

  public final boolean isAvailable() {
    return player.getCurrentItem() != null;
  }

  public final SleepTimerStatus getStatus() {
    return status;
  }

  /** Starts the timer for this many minutes; 0 turns it off. */
  public final void start(int minutes) {
    handler.removeCallbacks(sleep);
    status = minutes > 0 ? SleepTimerStatus.ACTIVE : SleepTimerStatus.INACTIVE;
    if (minutes > 0) {
      handler.postDelayed(sleep, minutes * 60000L);
    }
  }

  private void sleep() {
    status = SleepTimerStatus.INACTIVE;
    if (player.isPlaying()) {
      player.pause();
    }
  }
}
