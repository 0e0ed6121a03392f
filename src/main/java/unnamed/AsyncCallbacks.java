/*
 * Three overloads share one core: the four-argument addCallback adapts a Guava FutureCallback to
 * two ObjectConsumers on a given executor. The Activity and LifecycleOwner variants pass the main
 * looper's Handler as that executor. They also wrap each consumer in a destroyed check, made when
 * the callback runs rather than when it is added.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Hands a future's result or failure to one of two consumers. */
public final class AsyncCallbacks {
  private AsyncCallbacks() {}

  /** Delivers on the main thread, and not at all once the activity is destroyed. */
  public static void addCallbackForLifecycle(Activity activity, ListenableFuture future,
      ObjectConsumer onFailure, ObjectConsumer onSuccess) {
    // A new Handler is made on each call, and mainHandler::post serves as the Executor, so
    // delivery is queued on the main thread even when the future has already completed.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    addCallback(future, mainHandler::post,
        error -> {
          // Only delivery is skipped after destruction; the future keeps running and is never
          // cancelled here.
          if (!activity.isDestroyed()) {
            onFailure.accept(error);
          }
        },
        result -> {
          if (!activity.isDestroyed()) {
            onSuccess.accept(result);
          }
        });
  }

  /** Delivers on the main thread while the owner (e.g. a fragment) is not destroyed. */
  public static void addCallback(LifecycleOwner owner, ListenableFuture future,
      ObjectConsumer onFailure, ObjectConsumer onSuccess) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    addCallback(future, mainHandler::post,
        error -> {
          // Any state short of DESTROYED still receives results, including a stopped owner.
          if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            onFailure.accept(error);
          }
        },
        result -> {
          if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            onSuccess.accept(result);
          }
        });
  }

  public static void addCallback(ListenableFuture future, Executor executor,
      ObjectConsumer onFailure, ObjectConsumer onSuccess) {
    // A cancelled future reaches onFailure with a CancellationException.
    Futures.addCallback(future, new FutureCallback<Object>() {
      @Override
      public void onSuccess(Object result) {
        onSuccess.accept(result);
      }

      @Override
      public void onFailure(Throwable error) {
        onFailure.accept(error);
      }
    }, executor);
  }
}
