package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on its handler's thread; the preview gives it the main thread's. */
public final class BackgroundScheduler implements Executor {
  private final Handler handler;

  public BackgroundScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable task) {
    handler.post(task);
  }
}
