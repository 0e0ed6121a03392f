/*
 * Implemented by objects that return a VisualElementLogger when asked.
 */
package unnamed;

public interface InteractionLoggerOwner {
  VisualElementLogger getInteractionLogger();
}
