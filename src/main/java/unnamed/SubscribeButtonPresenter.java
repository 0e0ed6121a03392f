/*
 * Each bind first resets the previous binding, then seeds the manager from the renderer and shows
 * the current state. It then follows SubscriptionEvent updates for the same channel. Reset
 * disposes that stream subscription and clears the click handler, so each binding needs a later
 * reset.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A channel's subscribe button: its text follows the subscription state; a tap subscribes, or
 * asks first and then unsubscribes.
 */
public final class SubscribeButtonPresenter {
  private final Activity activity;
  private final SubscriptionManager subscriptionManager;
  private final IdentityStore identityStore;
  private final Observable eventStream;
  private final SubscribeDialogController dialogController;
  private final TextView button;
  private SubscribeButtonRenderer renderer;
  private Disposable events;

  public SubscribeButtonPresenter(Activity activity, CommandRouter commandRouter,
      SubscriptionManager subscriptionManager, IdentityStore identityStore, Observable eventStream,
      SubscribeDialogController dialogController, TextView button, Object unused1, Object unused2) {
    this.activity = activity;
    this.subscriptionManager = subscriptionManager;
    this.identityStore = identityStore;
    this.eventStream = eventStream;
    this.dialogController = dialogController;
    this.button = button;
  }

  public final void bind(SubscribeButtonRenderer renderer) {
    // Drops the old channel's event subscription first, so events for a channel bound earlier
    // cannot rewrite this button's text.
    reset();
    this.renderer = renderer;
    // A renderer can only add a subscription to the manager; one that says false keeps whatever
    // the manager already holds.
    if (renderer.subscribed) {
      subscriptionManager.setSubscribed(renderer.channelId, true);
    }
    // The text follows the manager rather than the renderer flag.
    show(subscriptionManager.isSubscribed(renderer.channelId));
    // Events for other channels are ignored; the cast needs eventStream to carry only
    // SubscriptionEvent objects.
    events = eventStream.subscribe(event -> {
      if (((SubscriptionEvent) event).channelId.equals(renderer.channelId)) {
        show(((SubscriptionEvent) event).subscribed);
      }
    });
    button.setOnClickListener(view -> onClick());
  }

  private void onClick() {
    // Signed-out users get only a toast and no change of state.
    if (!identityStore.isSignedIn()) {
      Toast.makeText(activity, anddea.yrf.youtube.music.R.string.sign_in_to_subscribe, Toast.LENGTH_SHORT).show();
    } else if (subscriptionManager.isSubscribed(renderer.channelId)) {
      // The id is copied now, so confirming unsubscribes this channel even if the button was
      // rebound while the dialog was open.
      String channelId = renderer.channelId;
      dialogController.confirmUnsubscribe(activity, () -> subscriptionManager.setSubscribed(channelId, false));
    } else {
      // No direct show call: the text changes only when an event for this channel arrives on
      // eventStream.
      subscriptionManager.setSubscribed(renderer.channelId, true);
    }
  }

  private void show(boolean subscribed) {
    // Subscribed shows the unsubscribe text, e.g. true shows unsubscribeText; a renderer must be
    // bound.
    button.setText(TextFormatter.toSpanned(subscribed ? renderer.unsubscribeText : renderer.subscribeText));
    button.setSelected(subscribed);
  }

  public final void reset() {
    if (events != null) {
      events.dispose();
      events = null;
    }
    button.setOnClickListener(null);
    renderer = null;
  }
}
