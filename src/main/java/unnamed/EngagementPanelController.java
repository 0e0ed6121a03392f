package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The side panels that the current page offers. */
public final class EngagementPanelController {
  public final List panels = new ArrayList();

  public final void addPanel(EngagementPanelRenderer panel) {
    panels.add(panel);
  }
}
