/*
 * Hides a PlayButtonHolder's badge while playing and records the playing state in a tag. It does
 * nothing when the badge is missing, suppressed, or already tagged offline by
 * OfflineStatusObserver.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import io.reactivex.rxjava3.functions.Consumer;

import android.view.View;

public final class PlayButtonOverlayObserver implements Consumer {
    public final PlayButtonHolder owner;

    public PlayButtonOverlayObserver(PlayButtonHolder playButtonHolder) {
        this.owner = playButtonHolder;
    }

    @Override
    public final void accept(Object playing) {
        PlayButtonHolder playButtonHolder = this.owner;
        // A missing or non-Boolean offline tag counts as not offline.
        if (playButtonHolder.badgeView != null && !playButtonHolder.isBadgeSuppressed() && (!(playButtonHolder.badgeView.getTag(R.id.offline_badge_over_thumbnail) instanceof Boolean) || !((Boolean) playButtonHolder.badgeView.getTag(R.id.offline_badge_over_thumbnail)).booleanValue())) {
            playButtonHolder.badgeView.setVisibility((Boolean) playing ? View.INVISIBLE : View.VISIBLE);
            playButtonHolder.badgeView.setTag(R.id.music_play_button, playing);
        }
    }
}
