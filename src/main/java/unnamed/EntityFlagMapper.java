package unnamed;

import java.util.function.Function;

/** Whether a loaded page has any rows; an empty page counts as flagged, like a missing one. */
public final class EntityFlagMapper implements Function {
  @Override
  public final Object apply(Object data) {
    return data instanceof SectionListModel && ((SectionListModel) data).isEmpty();
  }
}
