/*
 * Entry point that starts a SubscriptionBuilder for an activity; it cannot be instantiated.
 */
package unnamed;

import android.app.Activity;

public final class Subscriptions {
  private Subscriptions() {}

  public static SubscriptionBuilder forActivity(Activity activity) {
    return new SubscriptionBuilder(activity);
  }
}
