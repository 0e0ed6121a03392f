/*
 * Wraps the unbind context built over the page's collapsing toolbar.
 */
package unnamed;

public final class PageBinding {
  public final UnbindContext parent;

  public PageBinding(UnbindContext parent) {
    this.parent = parent;
  }
}
