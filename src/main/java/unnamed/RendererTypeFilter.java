/*
 * Keeps only RendererItems of type "tooltip"; the constant is compared first, so a null type
 * simply fails.
 */
package unnamed;

import java.util.function.Predicate;

public final class RendererTypeFilter implements Predicate {
  @Override
  public final boolean test(Object renderer) {
    return renderer instanceof RendererItem && RendererItem.TOOLTIP.equals(((RendererItem) renderer).type);
  }
}
