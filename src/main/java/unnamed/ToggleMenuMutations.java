package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The menu items toggled on (e.g. "liked") since the menu was built. */
public final class ToggleMenuMutations {
  public final Set toggled = new HashSet();
}
