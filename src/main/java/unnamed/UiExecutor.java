package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs UI work now on the main thread, or posts it when it comes from elsewhere or may wait. */
public final class UiExecutor {
  private final Handler handler = new Handler(Looper.getMainLooper());

  public final void execute(Runnable task, boolean deferrable) {
    if (!deferrable && Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      handler.post(task);
    }
  }
}
