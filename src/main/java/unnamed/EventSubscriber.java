/*
 * Receives interaction and error events; EventDispatcher picks the method by event type.
 */
package unnamed;

public interface EventSubscriber {
  void onInteractionEvent(InteractionEvent event);

  void onErrorEvent(ErrorEvent event);
}
