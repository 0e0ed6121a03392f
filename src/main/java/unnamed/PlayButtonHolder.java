/*
 * The constructor inflates the button layout. bind() sizes the button, subscribes to the offline
 * and now-playing streams, and puts every subscription into one CompositeDisposable. release(),
 * which unbind() also calls, clears those subscriptions and unties the badge. bind() works out a
 * three-way state for its own row from the shared now-playing stream. It gives that state to a
 * state observer together with the config, and gives an is-current flag to an overlay observer.
 * Both observers receive this holder itself.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Map;

/**
 * The play button over a row's thumbnail or index. Its background follows the play state of the
 * row's track, the badge (the index) hides while it shows, and a row with an offline state shows
 * the button only when the track is kept offline.
 */
public final class PlayButtonHolder implements ItemPresenter, ThumbnailOverlay {
    public final Context context;
    public final ViewGroup view;
    public final RelativeLayout overlayLayout;
    public final View secondaryOverlay;
    public final BehaviorSubject offlineStateSubject = BehaviorSubject.create();
    public BindingContext bindingContext;
    public PlayButtonOverlayRenderer overlayRenderer;
    public View badgeView;
    public View clickTarget;
    private final Observable nowPlaying;
    private final PlayButtonConfig config;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public PlayButtonHolder(Context context, Observable nowPlaying, PlayButtonConfig config) {
        this.context = context;
        this.nowPlaying = nowPlaying;
        this.config = config;
        // The view is inflated with no parent, so the layout's own layout_ parameters are dropped;
        // bind() sets the LayoutParams itself for that reason.
        view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.music_play_button, null);
        overlayLayout = (RelativeLayout) view.findViewById(R.id.music_play_button);
        secondaryOverlay = view.findViewById(R.id.play_button_secondary_overlay);
    }

    @Override
    public final View getView() {
        return view;
    }

    public final void setIndexView(TextView indexView) {
        badgeView = indexView;
    }

    /** A badge that the row does not show stays hidden. */
    public final boolean isBadgeSuppressed() {
        // setIndexView must have set the badge before this call.
        return badgeView.getVisibility() == View.GONE;
    }

    @Override
    public final void bind(BindingContext bindingContext, Object model) {
        this.bindingContext = bindingContext;
        overlayRenderer = (PlayButtonOverlayRenderer) model;
        // The size is square and centred: 48 gives a 48×48 button. The MATCH_PARENT default fills
        // the parent in both directions.
        int size = bindingContext.getInt("playButtonSize", ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        overlayLayout.setVisibility(View.VISIBLE);
        // Bit 2 marks an offline state. Observable.just sends availableOffline to the observer
        // once.
        if ((overlayRenderer.bitField0 & 2) != 0) {
            subscriptions.add(Observable.just(overlayRenderer.availableOffline).subscribe(new OfflineStatusObserver(this)));
        }
        String videoId = overlayRenderer.videoId;
        // Each entry is a pair of video id and status. ("abc", PAUSED) for this row's "abc" gives
        // PAUSED, and ("xyz", PLAYING) gives NOT_PLAYING. For this row's own track, any status
        // other than PLAYING, ENDED included, counts as PAUSED.
        Observable states = nowPlaying.map(state -> !((Map.Entry) state).getKey().equals(videoId) ? PlayButtonState.NOT_PLAYING
                : ((Map.Entry) state).getValue() == PlaybackStatus.PLAYING ? PlayButtonState.PLAYING : PlayButtonState.PAUSED);
        subscriptions.add(states.subscribe(new PlayButtonStateObserver(this, config)));
        // True while this row's track is the current one, whether it is playing or paused.
        subscriptions.add(states.map(state -> state != PlayButtonState.NOT_PLAYING).subscribe(new PlayButtonOverlayObserver(this)));
    }

    @Override
    public final void unbind(UnbindContext unbindContext) {
        release();
    }

    /** Stops following the states and gives the badge back untagged. */
    @Override
    public final void release() {
        // clear() disposes the subscriptions but keeps the container usable, so the holder can be
        // bound again.
        subscriptions.clear();
        if (badgeView != null) {
            // Both tags are removed, so a badge view that is used again keeps nothing from this
            // row.
            badgeView.setTag(R.id.music_play_button, null);
            badgeView.setTag(R.id.offline_badge_over_thumbnail, null);
            badgeView = null;
        }
        clickTarget = null;
    }
}
