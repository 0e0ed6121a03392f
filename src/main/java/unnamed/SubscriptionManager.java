package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/** The channels the user is subscribed to; each change goes out as a SubscriptionEvent. */
public final class SubscriptionManager {
  private final Set channels = new HashSet();
  public final PublishSubject<Object> events = PublishSubject.create();

  public final boolean isSubscribed(String channelId) {
    return channels.contains(channelId);
  }

  public final void setSubscribed(String channelId, boolean subscribed) {
    if (subscribed ? channels.add(channelId) : channels.remove(channelId)) {
      events.onNext(new SubscriptionEvent(channelId, subscribed));
    }
  }
}
