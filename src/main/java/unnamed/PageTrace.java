package unnamed;

import android.os.SystemClock;
import android.util.Log;

/** Times one page load from its request to its end. */
public final class PageTrace {
  private final String name;
  private final long startMillis = SystemClock.elapsedRealtime();

  public PageTrace(String name) {
    this.name = name;
  }

  public final void end(String outcome) {
    Log.i("PageTrace", name + " " + outcome + " after " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
  }
}
