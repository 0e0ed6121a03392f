/*
 * Carries a browse response's engagement panels, in a final list that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BrowseResponse {
  public final List engagementPanels = new ArrayList();
}
