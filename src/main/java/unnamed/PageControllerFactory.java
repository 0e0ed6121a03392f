/*
 * Makes a new page controller on each call.
 */
package unnamed;

public final class PageControllerFactory {
  public final PageController create(BindingFactory bindingFactory, VisualElementLogger logger) {
    return new PageController(bindingFactory, logger);
  }
}
