/*
 * Writes a message to the Android error log under the tag Logs.
 */
package unnamed;

import android.util.Log;

public final class Logs {
  private Logs() {}

  public static void error(String message) {
    Log.e("Logs", message);
  }
}
