package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Executor;

/** Keeps one message; an update replaces it with the function's result, on the executor. */
public final class ProtoDataStore {
  /**
   * volatile so get on any thread sees the latest value an update wrote.
   */
  private volatile ProtoMessage value;

  public ProtoDataStore(ProtoMessage value) {
    this.value = value;
  }

  public final ProtoMessage get() {
    return value;
  }

  public final ListenableFuture update(Function function, Executor executor) {
    ListenableFutureTask<ProtoMessage> task = ListenableFutureTask.create(() -> {
      // Locking makes updates run one at a time, each applying its function to the previous
      // update's result.
      synchronized (this) {
        value = (ProtoMessage) function.apply(value);
        return value;
      }
    });
    executor.execute(task);
    // The future completes with the new value, or fails with the function's exception, leaving the
    // value as it was.
    return task;
  }
}
