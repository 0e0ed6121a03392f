/*
 * Filters events. None pass once the activity is destroyed; otherwise an event passes if it is an
 * instance of any listed type, subclasses included. An empty type list passes nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/** Lets events of some types through while its activity lives. */
public final class Subscription {
  private final Activity activity;
  private final List<Class> eventTypes;

  public Subscription(Activity activity, List<Class> eventTypes) {
    this.activity = activity;
    this.eventTypes = eventTypes;
  }

  public final boolean accepts(Object event) {
    if (activity.isDestroyed()) {
      return false;
    }
    for (Class eventType : eventTypes) {
      if (eventType.isInstance(event)) {
        return true;
      }
    }
    return false;
  }
}
