/*
 * Gathers event types for one activity; build copies the list, so types added afterwards do not
 * reach an already built Subscription.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionBuilder {
  private final Activity activity;
  private final List<Class> eventTypes = new ArrayList<>();

  public SubscriptionBuilder(Activity activity) {
    this.activity = activity;
  }

  public final SubscriptionBuilder addEventType(Class eventType) {
    eventTypes.add(eventType);
    return this;
  }

  public final Subscription build() {
    return new Subscription(activity, new ArrayList<>(eventTypes));
  }
}
