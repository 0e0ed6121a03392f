/*
 * Keeps only badge renderers with non-empty text; any other object fails, null included.
 */
package unnamed;

import java.util.function.Predicate;

public final class RendererFilter implements Predicate {
  @Override
  public final boolean test(Object renderer) {
    return renderer instanceof BadgeRenderer && !((BadgeRenderer) renderer).text.isEmpty();
  }
}
