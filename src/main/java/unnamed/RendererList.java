package unnamed;

import java.util.Collections;
import java.util.List;

/** The badges to bind, in order. */
public final class RendererList {
  public final List items;

  public RendererList(List items) {
    this.items = Collections.unmodifiableList(items);
  }
}
