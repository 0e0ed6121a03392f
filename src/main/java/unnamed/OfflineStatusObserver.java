/*
 * Applies an offline-availability value to a PlayButtonHolder. It publishes the value to the
 * holder's offline subject and shows the overlay only when the item is available offline. It then
 * hides or shows the badge and tags it with the value. It yields to PlayButtonOverlayObserver's
 * playing tag, and that observer yields to this offline tag in turn.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import io.reactivex.rxjava3.functions.Consumer;

import android.view.View;

public final class OfflineStatusObserver implements Consumer {
    public final PlayButtonHolder owner;

    public OfflineStatusObserver(PlayButtonHolder playButtonHolder) {
        this.owner = playButtonHolder;
    }

    @Override
    public final void accept(Object availableOffline) {
        PlayButtonHolder playButtonHolder = this.owner;
        playButtonHolder.offlineStateSubject.onNext((Boolean) availableOffline);
        int visibility = View.VISIBLE;
        playButtonHolder.overlayLayout.setVisibility((Boolean) availableOffline ? View.VISIBLE : View.GONE);
        // The badge is left alone when it is absent, suppressed, or tagged true by the playing
        // observer. A missing or non-Boolean tag counts as not playing.
        if (playButtonHolder.badgeView != null && !playButtonHolder.isBadgeSuppressed() && (!(playButtonHolder.badgeView.getTag(R.id.music_play_button) instanceof Boolean) || !((Boolean) playButtonHolder.badgeView.getTag(R.id.music_play_button)).booleanValue())) {
            View badgeView = playButtonHolder.badgeView;
            if ((Boolean) availableOffline) {
                // INVISIBLE keeps the badge's space in the layout.
                visibility = View.INVISIBLE;
            }
            badgeView.setVisibility(visibility);
            playButtonHolder.badgeView.setTag(R.id.offline_badge_over_thumbnail, availableOffline);
        }
    }
}
