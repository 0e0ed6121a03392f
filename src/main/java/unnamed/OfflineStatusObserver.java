package unnamed;

import anddea.yrf.youtube.music.R;

import io.reactivex.rxjava3.functions.Consumer;

import android.view.View;

/**
 * Reacts to the offline state of a play button holder.
 */
public final class OfflineStatusObserver implements Consumer {
    public final PlayButtonHolder owner;

    public OfflineStatusObserver(PlayButtonHolder playButtonHolder) {
        this.owner = playButtonHolder;
    }

    @Override
    public final void accept(Object obj) {
        PlayButtonHolder playButtonHolder = this.owner;
        // The new state is published before any view changes.
        playButtonHolder.offlineStateSubject.onNext(Boolean.valueOf(((Boolean) obj).booleanValue()));
        int i = 0;
        // The overlay is shown only while offline.
        playButtonHolder.overlayLayout.setVisibility(true != ((Boolean) obj).booleanValue() ? 8 : 0);
        // The badge is skipped when the play overlay has already tagged it hidden. The offline tag
        // set below makes PlayButtonOverlayObserver skip it in turn.
        if (playButtonHolder.badgeView != null && !playButtonHolder.isBadgeSuppressed() && (!(playButtonHolder.badgeView.getTag(R.id.music_play_button) instanceof Boolean) || !((Boolean) playButtonHolder.badgeView.getTag(R.id.music_play_button)).booleanValue())) {
            View view = playButtonHolder.badgeView;
            if (true == ((Boolean) obj).booleanValue()) {
                // INVISIBLE (4) keeps the badge's space in the layout.
                i = 4;
            }
            view.setVisibility(i);
            playButtonHolder.badgeView.setTag(R.id.offline_badge_over_thumbnail, (Boolean) obj);
        }
    }
}
