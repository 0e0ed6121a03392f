package unnamed;

import android.util.Log;

/** Records that a feature was used: the feature, the kind of use and its source. */
public final class UsageLogger {
  public final void record(int feature, int kind, int source) {
    Log.d("Usage", feature + "/" + kind + "/" + source);
  }
}
