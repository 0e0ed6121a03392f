/*
 * Posts each event through a gate of subscriptions, then hands it to subscribers by type.
 * ObjectConsumers get every accepted event. EventSubscribers get only interaction and error
 * events, each routed to its matching method, and one object may be both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The event bus of one activity: a posted event reaches the registered subscribers when one of
 * the bus's subscriptions lets it through.
 */
public final class EventDispatcher {
  private final List<Subscription> subscriptions = new ArrayList<>();
  private final List<Object> subscribers = new ArrayList<>();

  public final void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  public final void register(Object subscriber) {
    subscribers.add(subscriber);
  }

  public final void post(Object event) {
    boolean accepted = false;
    for (Subscription subscription : subscriptions) {
      // The non-short-circuit |= asks every subscription, even after one accepts. With no
      // subscriptions added, no event gets through.
      accepted |= subscription.accepts(event);
    }
    if (!accepted) {
      return;
    }
    // Iterates a copy, so a subscriber registered during delivery causes no
    // ConcurrentModificationException and misses this event.
    for (Object subscriber : new ArrayList<>(subscribers)) {
      if (subscriber instanceof ObjectConsumer) {
        ((ObjectConsumer) subscriber).accept(event);
      }
      if (!(subscriber instanceof EventSubscriber)) {
        continue;
      }
      if (event instanceof InteractionEvent) {
        ((EventSubscriber) subscriber).onInteractionEvent((InteractionEvent) event);
      } else if (event instanceof ErrorEvent) {
        ((EventSubscriber) subscriber).onErrorEvent((ErrorEvent) event);
      }
    }
  }
}
