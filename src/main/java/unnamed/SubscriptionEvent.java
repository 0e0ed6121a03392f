/*
 * Says that one channel's subscription turned on or off, as SubscriptionManager emits it.
 */
package unnamed;

public final class SubscriptionEvent {
  public final String channelId;
  public final boolean subscribed;

  public SubscriptionEvent(String channelId, boolean subscribed) {
    this.channelId = channelId;
    this.subscribed = subscribed;
  }
}
