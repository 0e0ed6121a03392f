package unnamed;

import java.util.function.Predicate;

/** Keeps the overlays meant for the cast button. */
public final class OverlayFilter implements Predicate {
  @Override
  public final boolean test(Object renderer) {
    return "cast_button".equals(((RendererItem) renderer).anchor);
  }
}
