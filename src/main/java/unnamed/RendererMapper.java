/*
 * Casts a renderer to BadgeRenderer; anything else throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class RendererMapper implements Function {
  @Override
  public final Object apply(Object renderer) {
    return (BadgeRenderer) renderer;
  }
}
