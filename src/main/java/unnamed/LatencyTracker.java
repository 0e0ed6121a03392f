package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.util.SparseLongArray;

/** Times user actions by number: started, marked along the way, then ended or cancelled. */
public final class LatencyTracker {
  private final SparseLongArray started = new SparseLongArray();

  public final void start(int action) {
    started.put(action, SystemClock.elapsedRealtime());
  }

  public final boolean isActive(int action) {
    return started.indexOfKey(action) >= 0;
  }

  public final void mark(String label, int action) {
    Log.d("Latency", label + " " + (SystemClock.elapsedRealtime() - started.get(action)) + " ms");
  }

  public final void cancel(int action) {
    started.delete(action);
  }
}
