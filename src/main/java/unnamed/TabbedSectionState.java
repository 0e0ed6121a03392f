/*
 * Saved tab state: the section list and selected tab, with adapter and layout manager states keyed
 * by section, filled in by TabbedSectionAdapter.saveState.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TabbedSectionState {
  public final Map adapterStates = new HashMap();
  public final Map layoutStates = new HashMap();
  public final List sections;
  public final int selectedTab;

  public TabbedSectionState(List sections, int selectedTab) {
    this.sections = sections;
    this.selectedTab = selectedTab;
  }
}
