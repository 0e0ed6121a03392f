/*
 * Collects a stream into a list, then wraps that list in an unmodifiable RendererList.
 */
package unnamed;

import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class RendererCollectors {
  public static final Collector toRendererList = Collectors.collectingAndThen(Collectors.toList(), RendererList::new);

  private RendererCollectors() {}
}
