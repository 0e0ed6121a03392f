/*
 * Hands each posted event to every subscriber in subscription order; posting walks a copy, so a
 * subscriber added during a post first hears the next event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Carries the player's events. */
public final class PlayerEventBus {
  private final List subscribers = new ArrayList();

  public final void subscribe(ObjectConsumer subscriber) {
    subscribers.add(subscriber);
  }

  public final void post(Object event) {
    for (Object subscriber : new ArrayList(subscribers)) {
      ((ObjectConsumer) subscriber).accept(event);
    }
  }
}
