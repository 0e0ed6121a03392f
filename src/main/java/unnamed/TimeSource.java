package unnamed;

import android.os.Handler;

/** The clock that delayed and periodic tasks are timed by. */
public final class TimeSource {
  private final Handler handler;

  public TimeSource(Handler handler) {
    this.handler = handler;
  }

  public final void schedule(Runnable task, long delayMs) {
    handler.postDelayed(task, delayMs);
  }
}
