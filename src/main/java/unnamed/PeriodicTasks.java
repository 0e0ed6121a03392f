/*
 * A tick is scheduled on the TimeSource. Each tick checks the future, gives one run of the task to
 * the executor, then schedules itself again one period later. The caller can stop the chain only
 * by cancelling the returned future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Repeats a task until the returned future is cancelled or the task fails. */
public final class PeriodicTasks {
  private PeriodicTasks() {}

  public static ListenableFuture schedule(Runnable task, long initialDelay, long period, TimeUnit unit,
      TimeSource timeSource, Executor executor) {
    SettableFuture<Void> future = SettableFuture.create();
    long periodMs = unit.toMillis(period);
    Runnable tick = new Runnable() {
      @Override
      public void run() {
        // Once the future is done, by cancellation or by a failed run, the tick neither runs the
        // task nor schedules itself again.
        if (future.isDone()) {
          return;
        }
        executor.execute(() -> {
          // Checked a second time on the executor, because the future can finish between the
          // hand-off and the run.
          if (future.isDone()) {
            return;
          }
          try {
            task.run();
          } catch (RuntimeException e) {
            // Only a RuntimeException is caught; it fails the future, so the next tick stops the
            // chain.
            future.setException(e);
          }
        });
        // Scheduled right after the hand-off rather than after the run ends, so runs start a
        // period apart even when one run is slow.
        timeSource.schedule(this, periodMs);
      }
    };
    timeSource.schedule(tick, unit.toMillis(initialDelay));
    return future;
  }
}
