/*
 * Extends the shared playback controls with shuffle, loop and playback-rate controls bound to
 * views inside MusicPlaybackControls. The constructor finds the views, creates each control from
 * its factory and initializes shuffle and loop at once. onStart and onStop then attach and detach
 * the controls after the base class has started or stopped. The rate control's listener is wired
 * only while the playback-rate experiment is enabled.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.youtube.music.watchpage.MusicPlaybackControls;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class PlaybackControlsPresenter extends PlaybackControlsBase {
    private final ShuffleControl shuffleControl;
    private final LoopControl loopControl;
    private final RateControl rateControl;
    private final PlaybackExperiments experiments;

    public PlaybackControlsPresenter(MusicPlaybackControls musicPlaybackControls, PlayerInfo playerInfo, InteractionLogger logger,
                          PlayerStateMonitor stateMonitor, Scrubber scrubber,
                          ScheduledExecutorService backgroundExecutor, Executor executor,
                          ShuffleControlFactory shuffleControlFactory, LoopControlFactory loopControlFactory, PlayerControlsMode playerControlsMode, AdClickthroughConfig adClickthroughConfig,
                          RateControlFactory rateControlFactory, PlaybackExperiments experiments) {

        super(
                playerInfo,
                stateMonitor,
                musicPlaybackControls,
                scrubber,
                backgroundExecutor,
                executor,
                logger,
                playerControlsMode,
                adClickthroughConfig);
        this.experiments = experiments;
        ImageView queueShuffleButton = musicPlaybackControls.findViewById(R.id.queue_shuffle_button);
        ImageView loopButton = musicPlaybackControls.findViewById(R.id.queue_loop);
        View shuffleButtonView =
                musicPlaybackControls.findViewById(R.id.playback_queue_shuffle_button_view);
        // The shuffle and loop wrappers each hold a child with the same playback_control_indicator
        // id, so each indicator is looked up inside its own wrapper rather than from the root.
        ImageView shuffleIndicator = shuffleButtonView.findViewById(R.id.playback_control_indicator);
        final View loopButtonView =
                musicPlaybackControls.findViewById(R.id.playback_queue_loop_button_view);
        ImageView loopIndicator = loopButtonView.findViewById(R.id.playback_control_indicator);
        this.shuffleControl = shuffleControlFactory.create(queueShuffleButton, shuffleIndicator, shuffleButtonView);
        this.shuffleControl.initialize();
        this.loopControl = loopControlFactory.create(loopButton, loopIndicator, loopButtonView);
        this.loopControl.initialize();
        // The rate control is created but not initialized here; its listener is attached in
        // onStart.
        this.rateControl = rateControlFactory.create(musicPlaybackControls.findViewById(R.id.playback_rate_text_button));
    }

    @Override
    public final void onStop() {
        // The base class stops first, then the extra controls.
        super.onStop();
        ShuffleControl shuffleControl = this.shuffleControl;
        if (shuffleControl != null) {
            shuffleControl.onStop();
        }
        LoopControl loopControl = this.loopControl;
        if (loopControl != null) {
            loopControl.onStop();
        }
        // The experiment is read again on stop, so the listener is cleared only if the flag is on
        // at that moment.
        if (this.experiments.isPlaybackRateButtonEnabled()) {
            RateControl rateControl = this.rateControl;
            if (rateControl != null) {
                rateControl.setListener(null);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.shuffleControl.onStart();
        this.loopControl.onStart();
        if (this.experiments.isPlaybackRateButtonEnabled()) {
            RateControl rateControl = this.rateControl;
            // Each start installs a fresh PlaybackRateState listener wrapping the rate control,
            // then refreshes the control.
            rateControl.setListener(new PlaybackRateState(rateControl));
            rateControl.refresh();
        }
    }
}
