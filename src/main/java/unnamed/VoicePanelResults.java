package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Results that a panel leaves for its fragment manager (fragment 1.1.0 has no result API). */
public final class VoicePanelResults {
  private static final Map<FragmentManager, Map<String, Bundle>> results = new WeakHashMap<>();

  private VoicePanelResults() {}

  public static void post(FragmentManager manager, String key, Bundle result) {
    Map<String, Bundle> pending = results.get(manager);
    if (pending == null) {
      pending = new HashMap<>();
      results.put(manager, pending);
    }
    pending.put(key, result);
  }

  public static Bundle take(FragmentManager manager, String key) {
    Map<String, Bundle> pending = results.get(manager);
    return pending == null ? null : pending.remove(key);
  }
}
