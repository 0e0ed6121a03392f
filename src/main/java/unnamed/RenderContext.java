/*
 * Holds a visual element logger, set through setLogger or the public field.
 */
package unnamed;

public final class RenderContext {
  public VisualElementLogger logger;

  public final void setLogger(VisualElementLogger logger) {
    this.logger = logger;
  }
}
