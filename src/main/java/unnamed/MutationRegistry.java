package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Menu item changes shared by the player page's menus, by key. */
public final class MutationRegistry {
  public final Map mutations = new HashMap();
  public LoggingClient interactionLogger;

  public final void put(String key, ToggleMenuMutations value) {
    mutations.put(key, value);
  }

  public final void setInteractionLogger(LoggingClient logger) {
    interactionLogger = logger;
  }
}
