package unnamed;

import java.util.function.Function;

/** The section of the selected tab. */
public final class SelectedTabMapper implements Function {
  @Override
  public final Object apply(Object adapter) {
    return ((TabbedSectionAdapter) adapter).getSelectedSection();
  }
}
