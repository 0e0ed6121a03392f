package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A header's overflow menu: a label and a command per item. */
public final class MenuRenderer {
  public static final MenuRenderer DEFAULT_INSTANCE = new MenuRenderer();
  public final List items = new ArrayList();
  /** Buttons a row shows beside its menu. */
  public final List topLevelButtons = new ArrayList();
}
