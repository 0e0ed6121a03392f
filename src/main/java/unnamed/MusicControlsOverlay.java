/*
 * Builds and runs the music player's controls overlay. The constructor inflates the layout, points
 * the buttons at onClick, sets up the fade animations, the time bar presenter and the tap gesture
 * handler, and then ends with the controls hidden. updateControls is the central refresh: it reads
 * playbackState, playerState and the fullscreen, lock, suspend and overlay flags, sets the
 * visibility of most child views, and returns whether the controls ended up shown. Showing goes
 * through toggleControls, which arms message 1 on uiHandler for 2500 ms; handleMessage then starts
 * the fade-out, and onAnimationEnd finishes with hideControlsImmediately. setTimes stores the
 * position and duration that the seek buttons later clamp against.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.apps.youtube.music.ui.image.AutoCropImageView;
import com.google.android.libraries.youtube.common.ui.TouchImageView;
import com.google.android.libraries.youtube.common.ui.YouTubeButton;
import com.google.android.libraries.youtube.common.ui.YouTubeTextView;

import java.util.Map;
import java.util.Objects;

public final class MusicControlsOverlay extends ControlsOverlayLayout implements View.OnClickListener, android.view.animation.Animation.AnimationListener, Handler.Callback, OverlayProgressListener, PlayerControlsOverlay, PlayerOverlay, GestureCallback, TouchCallback, PlaybackErrorCallback {
    /**
     * Time between arming auto-hide in scheduleAutoHide and delivery of message 1, which starts
     * the fade-out.
     */
    private static final long AUTO_HIDE_DELAY_MILLIS = 2500L;

    public ControlsExtension extension;
    public PlaybackCommands playbackController;
    private QueueNavigator queueNavigator;
    /**
     * Set by hideControlsImmediately and by the end of the overlay fade-out. toggleControls clears
     * it and sets it back if updateControls still lands in its hidden branch.
     */
    private boolean controlsHidden;
    /**
     * Set when a fade-out starts. onAnimationEnd hides the controls only while this is still true,
     * so cancelAutoHide clearing it turns a running fade into a purely visual one.
     */
    private boolean autoHidePending;
    /**
     * Together with forceVisible, decides in updateThumbnailVisibility whether the thumbnail
     * shows.
     */
    private boolean showRequested;
    /**
     * Written only by setNextEnabled. updateControls reads it for the next button's enabled state,
     * and onClick requires it before moving to the next item.
     */
    private boolean nextEnabled;
    /**
     * Written by setPreviousEnabled. In updateControls it is one of two ways the previous button
     * can become enabled.
     */
    private boolean previousEnabled;
    /**
     * Holds setSeekEnabled's argument ANDed with playerFlags.seekingAllowed. Drives the enabled
     * state and alpha of the fixed seek buttons.
     */
    private boolean seekEnabled;
    /**
     * Last position from setTimes in ms, already clamped to the duration. Rewind, fast-forward and
     * the fixed seek buttons all compute their targets from it.
     */
    private long currentPosition;
    public OverlayControlsListener controlsListener;
    public MenuController menuController;
    public StreamStatus streamStatus;
    public boolean forceVisible;
    public boolean overlayActive;
    public boolean isSuspended;
    public boolean isFullscreen;
    public boolean isLocked;
    public boolean wasExpanded;
    public boolean hasAltContent;
    public boolean hasInfoPanel;
    public boolean isVisibleOverlay;
    public boolean wasShown;
    public boolean hideOtherOverlays;
    /**
     * Duration from setTimes in ms, used as the upper bound for forward seeks. While it is 0, as
     * after reset or resetTimeBar, a forward seek computes min(0, …) and targets position 0.
     */
    public long totalDuration;
    public final PlayerControlsConfig playerFlags;
    public final OverlayFeatureFlags featureFlags;
    public final PlayerUiSettings uiSettings;
    public final ExperimentSettings experimentSettings;
    private final ExperimentFlags experimentFlags;
    private final InteractionLogger interactionLogger;
    public final CommandRouter commandRouter;
    private final Handler uiHandler;
    private final Animation fadeOutAnimation;
    private final Animation fadeInAnimation;
    /**
     * Fast fade length in ms from resources. It sets the fade-in, the faders of the time labels
     * and the time bar, and the fade-out length passed on taps, clicks and auto-hide.
     */
    public final int fadeDuration;
    /**
     * When this ends, onAnimationEnd only sets controlsLayout INVISIBLE and marks the controls
     * hidden. It does not call updateControls and posts no visibility event.
     */
    private final Animation overlayFadeOutAnimation;
    public PlayerViewMode playerState;
    public PlaybackState playbackState;
    public final TimeBarScrubListener scrubListener;
    public final MusicTimeBar timeBar;
    /**
     * Each updateControls publishes false or true here, matching the value it returns.
     */
    private final ValueStream controlsVisibilitySubject;
    private final TextView liveLabel;
    public final TimeLabels timeLabels;
    public final MusicTimeBarPresenter timeBarPresenter;
    /**
     * Receives each non-null bitmap passed to setThumbnail. A null thumbnail is not published.
     */
    public final ValueStream bitmapHolder;
    private final RelativeLayout controlsLayout;
    private final View fullscreenContainer;
    private final TouchImageView enterFullscreenButton;
    private final TouchImageView exitFullscreenButton;
    private final View playerControlScreen;
    private final ProgressBar loadingProgress;
    private View queueShuffleButton;
    private View queueLoopButton;
    private final AppCompatImageView sleepTimerButton;
    private final AppCompatImageView playbackRateButton;
    private final YouTubeButton playbackRateTextButton;
    public final PlaybackErrorView playbackErrorView;
    public final LiveStreamSlate liveStreamSlate;
    public final View playbackControls;
    private final TouchImageView playPauseReplayButton;
    private final PlayPauseController playPauseAnimator;
    private final TouchImageView previousButton;
    private final TouchImageView rewindButton;
    private final TouchImageView seekBackwardButton;
    private final TouchImageView nextButton;
    private final TouchImageView fastForwardButton;
    private final TouchImageView seekForwardButton;
    public final AutoCropImageView thumbnailImage;
    private final FrameLayout audioVideoSwitchPill;
    private final FrameLayout mppOverlayContainer;
    private final ViewGroup infoPanelContainer;
    private final ViewGroup paidContentContainer;
    public final LottieAnimationView likeAnimation;
    private final TouchImageView collapseButton;
    private final TouchImageView hideControlsButton;
    private final TextView titleView;
    private final TextView artistView;
    private final TouchImageView overflowButton;
    private final ViewGroup additionalViewContainer;
    public final AccessibilityManager accessibilityManager;
    private final View bottomShadow;
    private final View topShadow;
    public final GestureDispatcher gestureDispatcher;
    public final DeviceConfig deviceConfig;
    private final TicketChecker ticketChecker;
    public final GestureSeekHelper gestureHelper;
    private final ControlsTimeoutPolicy timeoutPolicy;
    private final SleepTimerController sleepTimerController;
    private final DependencyProvider playbackRateMenuProvider;
    private final PlaybackSpeedController playbackSpeedController;
    final OverlayGestureListener gestureListener;
    public final GestureOverlay gestureOverlay;
    public final StreamRouter streamRouter;
    private final UiExecutor uiExecutor;

    /**
     * Order matters here. The layout must be inflated before any findViewById, and the final
     * hideControlsImmediately runs after every field is assigned, because updateControls touches
     * nearly all of the views and helpers.
     */
    public MusicControlsOverlay(
            Context context,
            InteractionLogger interactionLogger,
            SleepTimerLabels sleepTimerLabels,
            CommandRouter commandRouter,
            MusicTimeBar timeBar,
            TicketChecker ticketChecker,
            GestureSeekHelper gestureHelper,
            DeviceConfig deviceConfig,
            ControlsTimeoutPolicy timeoutPolicy,
            SleepTimerController sleepTimerController,
            DependencyProvider playbackRateMenuProvider,
            PlaybackSpeedController playbackSpeedController,
            PlaybackErrorViewFactory errorViewFactory,
            MusicStreamRouter streamRouter,
            LiveStreamSlateFactory liveStreamSlateFactory,
            UiExecutorFactory uiExecutorFactory,
            ValueStream controlsVisibilitySubject,
            PlayerControlsConfig playerFlags,
            OverlayFeatureFlags featureFlags,
            PlayerUiSettings uiSettings,
            ExperimentSettings experimentSettings,
            ExperimentFlags experimentFlags) {
        super(context);
        this.playerFlags = playerFlags;
        this.featureFlags = featureFlags;
        this.uiSettings = uiSettings;
        this.experimentSettings = experimentSettings;
        this.experimentFlags = experimentFlags;
        // A null logger fails here with a NullPointerException instead of at the first logged
        // interaction.
        Objects.requireNonNull(interactionLogger);
        this.interactionLogger = interactionLogger;
        this.commandRouter = commandRouter;
        // The Handler(Callback) constructor binds to the current thread's looper, so messages 1
        // and 2 arrive in handleMessage on that thread.
        this.uiHandler = new Handler(this);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        // Only the two fade-out animations get this class as listener. onAnimationEnd tells them
        // apart by reference identity.
        fadeOutAnimation.setAnimationListener(this);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeDuration = getResources().getInteger(R.integer.fade_duration_fast);
        fadeInAnimation.setDuration(fadeDuration);
        Animation overlayFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        overlayFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        // The overlay fade pair shares one resource duration, separate from fadeDuration, which
        // the regular controls fade-in uses.
        long durationMs = context.getResources().getInteger(R.integer.fade_overlay_fade_duration);
        overlayFadeIn.setDuration(durationMs);
        overlayFadeOutAnimation.setDuration(durationMs);
        overlayFadeOutAnimation.setAnimationListener(this);
        // Starting in DEFAULT mode with a NEW, non-loading state gives updateControls valid values
        // before any setter has run.
        playerState = PlayerViewMode.DEFAULT;
        playbackState = new PlaybackState(PlaybackStatus.NEW, false);
        setClipToPadding(false);
        // Created before the presenter so it can be registered on the time bar view below. Its
        // isScrubbing flag stops updateControls and fadeOutControls from hiding the time bar
        // during a drag.
        scrubListener = new TimeBarScrubListener(this);
        LayoutInflater.from(context).inflate(R.layout.music_controls_overlay, this);
        this.timeBar = timeBar;
        YouTubeTextView currentTimeView = findViewById(R.id.time_bar_current_time);
        YouTubeTextView totalTimeView = findViewById(R.id.time_bar_total_time);
        this.controlsVisibilitySubject = controlsVisibilitySubject;
        this.liveLabel = findViewById(R.id.live_label);
        // The current time, total time and live label each fade with fadeDuration, in step with
        // the time bar faders set just below.
        this.timeLabels = new FadingTimeLabels(
                context,
                new FadingViewHolder(currentTimeView, fadeDuration),
                new FadingViewHolder(totalTimeView, fadeDuration),
                new FadingViewHolder(liveLabel, fadeDuration));
        this.liveLabel.setOnClickListener(new LiveLabelClickListener(this));
        this.timeBarPresenter = new MusicTimeBarPresenter(
                timeBar,
                timeLabels);
        timeBar.primaryFader.setFadeDuration(fadeDuration);
        timeBar.secondaryFader.setFadeDuration(fadeDuration);
        // Swaps the time bar's layout reference view by hand. It moves the layout listener from
        // the old view to the new one, marks the reference changed, and requests layout only if
        // hasValidReference gives a different answer before and after the swap.
        View timeBarReferenceView = findViewById(R.id.time_bar_reference_view);
        MusicTimeBar presenterTimeBar = timeBarPresenter.timeBar;
        View currentReferenceView = presenterTimeBar.referenceView;
        if (timeBarReferenceView != currentReferenceView) {
            boolean hadValidReference = presenterTimeBar.hasValidReference();
            if (currentReferenceView != null) {
                currentReferenceView.removeOnLayoutChangeListener(presenterTimeBar);
            }
            if (timeBarReferenceView != null) {
                timeBarReferenceView.addOnLayoutChangeListener(presenterTimeBar);
            }
            presenterTimeBar.referenceView = timeBarReferenceView;
            presenterTimeBar.referenceChanged = true;
            if (hadValidReference != presenterTimeBar.hasValidReference()) {
                presenterTimeBar.requestLayout();
            }
        }
        // Scrub events from the time bar view reach scrubListener, which gives isScrubbing its
        // value.
        timeBarPresenter.timeBarView.addScrubListener(scrubListener);
        this.bitmapHolder = new ValueStream();
        this.controlsLayout = findViewById(R.id.controls_layout);
        this.fullscreenContainer = findViewById(R.id.fullscreen_button_container);
        this.enterFullscreenButton = findViewById(R.id.enter_fullscreen_button);
        enterFullscreenButton.setOnClickListener(this);
        this.exitFullscreenButton = findViewById(R.id.exit_fullscreen_button);
        exitFullscreenButton.setOnClickListener(this);
        this.playerControlScreen = findViewById(R.id.player_control_screen);

        this.loadingProgress = findViewById(R.id.player_loading_view);
        this.queueShuffleButton = findViewById(R.id.queue_shuffle);
        this.queueLoopButton = findViewById(R.id.queue_loop_button);
        sleepTimerButton = findViewById(R.id.sleep_timer_button);
        sleepTimerButton.setOnClickListener(this);
        sleepTimerButton.setContentDescription(sleepTimerLabels.contentDescription());

        playbackRateButton = findViewById(R.id.playback_rate_button);
        // Only the rate button selected by this flag gets the click listener.
        // updatePlaybackRateButton uses the same flag to decide which of the two buttons it shows.
        if (!experimentFlags.usePlaybackRateTextButton()) {
            playbackRateButton.setOnClickListener(this);
        }
        this.playbackRateTextButton = findViewById(R.id.playback_rate_text_button);
        if (experimentFlags.usePlaybackRateTextButton()) {
            playbackRateTextButton.setOnClickListener(this);
        }

        // Switches to the overlay queue buttons. The fields are reassigned, so every later
        // visibility update acts only on the new views, while the originals stay GONE.
        if (featureFlags.useOverlayQueueButtons()) {
            queueShuffleButton.setVisibility(GONE);
            queueLoopButton.setVisibility(GONE);

            queueShuffleButton = findViewById(R.id.overlay_queue_shuffle_button_view);
            queueLoopButton = findViewById(R.id.overlay_queue_loop_button_view);

            queueShuffleButton.setVisibility(VISIBLE);
            queueLoopButton.setVisibility(VISIBLE);
        }
        // Passing this as the callback routes the error view's buttons to onErrorAction,
        // onErrorRetry, onErrorCollapse and the related methods below.
        this.playbackErrorView = errorViewFactory.create(
                interactionLogger,
                findViewById(R.id.music_playback_error_root),
                this);

        View offlineSlateView = findViewById(R.id.live_stream_offline_slate);
        // Both the binder and the offline slate view must exist. A null from either fails
        // construction here instead of on the first refresh.
        this.liveStreamSlate = new LiveStreamSlate(
                Objects.requireNonNull((LiveSlateBinder) liveStreamSlateFactory.binderProvider.get()),
                Objects.requireNonNull(offlineSlateView));
        // A polite live region, so accessibility services announce error text changes without
        // interrupting.
        this.playbackErrorView.root.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        this.playbackControls = findViewById(R.id.playback_controls);

        this.playPauseReplayButton = findViewById(R.id.player_control_play_pause_replay_button);
        playPauseReplayButton.setOnClickListener(this);
        // Animates the play, pause and replay icon. updateControls feeds it playbackState on every
        // refresh.
        playPauseAnimator = new PlayPauseController(playPauseReplayButton, context);
        previousButton = findViewById(R.id.player_control_previous_button);
        previousButton.setOnClickListener(this);
        rewindButton = findViewById(R.id.player_control_rewind_button);
        rewindButton.setOnClickListener(this);
        seekBackwardButton = findViewById(R.id.player_control_seek_backward_button);
        seekBackwardButton.setOnClickListener(this);
        nextButton = findViewById(R.id.player_control_next_button);
        nextButton.setOnClickListener(this);
        fastForwardButton = findViewById(R.id.player_control_fast_forward_button);
        fastForwardButton.setOnClickListener(this);
        seekForwardButton = findViewById(R.id.player_control_seek_forward_button);
        seekForwardButton.setOnClickListener(this);
        this.thumbnailImage = findViewById(R.id.player_thumbnail);
        this.audioVideoSwitchPill = findViewById(R.id.audio_video_switch_pill_container);
        this.mppOverlayContainer = findViewById(R.id.mpp_player_overlay_container);
        this.infoPanelContainer = findViewById(R.id.info_panel_overview_element_container);
        this.paidContentContainer = findViewById(R.id.paid_content_overlay_element_container);
        this.likeAnimation = findViewById(R.id.like_animation);
        this.collapseButton = findViewById(R.id.player_collapse_button);
        collapseButton.setOnClickListener(this);
        this.hideControlsButton = findViewById(R.id.hide_controls_button);
        hideControlsButton.setOnClickListener(this);
        this.titleView = findViewById(R.id.player_title);
        this.artistView = findViewById(R.id.player_artist);
        this.overflowButton = findViewById(R.id.player_overflow_button);
        overflowButton.setOnClickListener(this);
        this.additionalViewContainer = findViewById(R.id.player_additional_view_container);
        // Later queried for touch exploration, which decides whether the rewind and fast-forward
        // buttons appear.
        this.accessibilityManager = AccessibilityHelper.getManager(getContext());

        bottomShadow = findViewById(R.id.player_bottom_shadow);
        topShadow = findViewById(R.id.player_top_shadow);
        gestureDispatcher = new GestureDispatcher();
        this.deviceConfig = deviceConfig;
        this.ticketChecker = ticketChecker;
        this.gestureHelper = gestureHelper;
        this.timeoutPolicy = timeoutPolicy;
        this.sleepTimerController = sleepTimerController;
        this.playbackRateMenuProvider = playbackRateMenuProvider;

        this.playbackSpeedController = playbackSpeedController;
        // The tap handler reports back to this class through both the gesture and touch callbacks.
        // It is inserted at index 0, ahead of any handler already in the dispatcher's list.
        TapGestureHandler tapGestureHandler = new TapGestureHandler(ViewConfiguration.get(getContext()));
        tapGestureHandler.gestureCallback = this;
        tapGestureHandler.touchCallback = this;
        this.gestureListener = new OverlayGestureListener(this);
        this.gestureOverlay = new GestureOverlay(
                this,
                gestureListener,
                gestureHelper.seekIncrement);
        // Links the seek helper back to the gesture overlay, and lets the helper react when the
        // target view attaches or detaches.
        gestureHelper.gestureOverlay = gestureOverlay;
        GestureAttachListener attachListener = new GestureAttachListener(gestureHelper);
        gestureOverlay.targetView.addOnAttachStateChangeListener(attachListener);
        gestureDispatcher.handlers.add(0, tapGestureHandler);

        this.streamRouter = streamRouter;
        this.uiExecutor = uiExecutorFactory.create();
        YouTubeTextView totalTimeRef = findViewById(R.id.time_bar_total_time);
        // Sets accessibility traversal so the time bar follows the current time, the total time
        // follows the reference view, and the enter-fullscreen button follows the total time.
        timeBar.setAccessibilityTraversalAfter(R.id.time_bar_current_time);
        totalTimeRef.setAccessibilityTraversalAfter(R.id.time_bar_reference_view);
        enterFullscreenButton.setAccessibilityTraversalAfter(R.id.time_bar_total_time);

        // playbackController is still null at this point, so hideControlsImmediately only marks
        // the controls hidden and refreshes; it posts no visibility event.
        updateThumbnailVisibility();
        hideControlsImmediately();
    }

    /**
     * Picks mode 2 only when the controls are shown, the overlay is not suspended and the player
     * is fullscreen. Every other combination gets mode 1.
     */
    private final void updateTimeBarMode() {
        if (!controlsHidden && !isSuspended && isFullscreen) {
            timeBarPresenter.setMode(2);
            return;
        }
        timeBarPresenter.setMode(1);
    }

    /**
     * True only when the container has at least one child, an info panel or fullscreen is present,
     * and the mode is DEFAULT. Both branches of updateControls use it, so paid content shows the
     * same way whether or not the controls do.
     */
    private final boolean hasPaidOverlayContent() {
        return paidContentContainer.getChildCount() > 0 && (hasInfoPanel || isFullscreen) && playerState == PlayerViewMode.DEFAULT;
    }

    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Forces the thumbnail visible until clearShowRequest, independent of forceVisible.
     */
    public final void requestShowOverlay() {
        showRequested = true;
        updateThumbnailVisibility();
    }

    /**
     * Shows the controls rather than flipping them. When suspended or locked it only refreshes.
     * Otherwise it cancels any pending hide, clears controlsHidden and refreshes; if
     * updateControls still lands in its hidden branch, for example on an error or in a suppressed
     * mode, the flag is restored and nothing more happens. On success it tells the time bar when
     * playing or paused, posts a visibility event if a controller exists, and arms auto-hide.
     */
    public final void toggleControls() {
        if (isSuspended || isLocked) {
            updateControls();
            return;
        }
        cancelAutoHide();
        controlsHidden = false;
        if (!updateControls()) {
            controlsHidden = true;
            return;
        }
        PlaybackStatus status = playbackState.status;
        if (status == PlaybackStatus.PLAYING || status == PlaybackStatus.PAUSED) {
            timeBarPresenter.onShown();
        }
        PlaybackCommands commands = playbackController;
        if (commands != null) {
            ControlsVisibilityEvent event = new ControlsVisibilityEvent(true);
            commands.events.post(event);
        }
        scheduleAutoHide();
    }

    /**
     * Does nothing while the controls are already shown. The fade-in runs only if controlsLayout
     * is VISIBLE after the toggle.
     */
    public final void showControlsAnimated() {
        if (controlsHidden) {
            toggleControls();
            if (controlsLayout.getVisibility() == VISIBLE) {
                controlsLayout.startAnimation(fadeInAnimation);
            }
        }
    }

    /**
     * Starts the hide path, which ends in onAnimationEnd. When the timeout policy keeps controls
     * up, nothing changes, not even autoHidePending.
     */
    public final void fadeOutControls(long durationMs) {
        if (timeoutPolicy.keepControlsVisible()) {
            return;
        }

        // Set before the animation starts, so that its end callback calls hideControlsImmediately.
        autoHidePending = true;
        fadeOutAnimation.setDuration(durationMs);

        // The time bar is hidden at once unless the user is scrubbing or the mode keeps it visible
        // while the controls are hidden.
        if (!scrubListener.isScrubbing && !playerState.showTimeBarWhenHidden) {
            timeBarPresenter.hide(true);
        }

        if (controlsLayout.getVisibility() == VISIBLE) {
            controlsLayout.startAnimation(fadeOutAnimation);
            return;
        }

        // If controlsLayout is not VISIBLE, no fade-out runs, so a suppressed mode with allowed
        // controls is hidden directly here.
        if (playerState.controlsSuppressed && isControlsAllowed()) {
            hideControlsImmediately();
        }
    }

    /**
     * The thumbnail shows if either flag is set. Both clearShowRequest and requestShowOverlay call
     * this after changing showRequested.
     */
    public final void updateThumbnailVisibility() {
        boolean visible = forceVisible || showRequested;
        ViewUtils.setVisible(thumbnailImage, visible);
    }

    /**
     * Shows whichever rate button the experiment flag selects: a text label or an icon, each
     * derived from playerFlags.playbackRate. Visibility follows the speed controller's isEnabled.
     * updateControls calls this only when speed control, the sleep timer and the controls are all
     * available.
     */
    public final void updatePlaybackRateButton() {
        int iconResId;
        boolean visible = playbackSpeedController.isEnabled;
        if (experimentFlags.usePlaybackRateTextButton()) {
            ViewUtils.setVisible(playbackRateTextButton, visible);
            playbackRateTextButton.setText(PlaybackSpeedController.formatRate(getContext(), playerFlags.playbackRate));
        } else {
            iconResId = PlaybackSpeedController.iconForRate(playerFlags.playbackRate);
            AppCompatImageView button = playbackRateButton;
            button.setImageDrawable(new IconDrawableFactory(
                    getContext(),
                    iconResId
            ).create());
            button.setVisibility(visible ? VISIBLE : GONE);
            ViewUtils.setVisible(button, visible);
        }

        if (visible) {
            // Logs the same element id that onClick logs when a rate button is pressed.
            logInteraction(147448);
        }
    }

    /**
     * Visible only when the sleep timer controller reports availability. The icon is the outline
     * moon while the timer is INACTIVE and the filled moon for any other status.
     */
    public final void updateSleepTimerButton() {
        boolean visible = sleepTimerController.isAvailable();
        int visibility = visible ? VISIBLE : GONE;
        AppCompatImageView button = sleepTimerButton;
        button.setVisibility(visibility);
        button.setImageResource(sleepTimerController.getStatus() == SleepTimerStatus.INACTIVE ? R.drawable.yt_outline_moon_z_vd_theme_24 : R.drawable.yt_fill_moon_z_vd_theme_24);
        ViewUtils.setVisible(button, visible);

        if (visible) {
            // Logs the same element id that onClick logs for a sleep timer press.
            logInteraction(154605);
        }
    }

    /**
     * True only when the controls are not hidden and no overlay is active. This gates auto-hide,
     * message 1, the next-button fade and the suppressed-mode branch of updateControls.
     */
    public final boolean isControlsAllowed() {
        return !controlsHidden && !overlayActive;
    }

    /**
     * Recomputes the visibility of most child views from the current state and returns true when
     * the controls end up shown. Removing message 2 first stops a queued refresh from repeating
     * this one.
     */
    public final boolean updateControls() {
        uiHandler.removeMessages(2);
        playPauseAnimator.update(playbackState);
        LiveStreamSlate slate = liveStreamSlate;
        boolean showSlate = streamStatus == StreamStatus.LIVE_STREAM_OFFLINE;
        slate.offlineSlate.setVisibility(showSlate ? VISIBLE : GONE);
        slate.slateContent.setVisibility(!isSuspended ? VISIBLE : INVISIBLE);
        // The overlay takes focus only in an error state.
        setFocusable(playbackState.isError());
        // The loading spinner gives way to the offline slate: while the slate shows, the spinner
        // stays hidden even during loading.
        boolean showLoading = playbackState.isLoading && !slate.isShowing();
        ViewUtils.setVisible(loadingProgress, showLoading);

        // Hidden branch. It is taken when a suppressed mode meets allowed controls, when the
        // controls are hidden, or on any error. It publishes false, hides the chrome and returns
        // false, which lets toggleControls roll back.
        if ((playerState.controlsSuppressed && isControlsAllowed()) || controlsHidden || playbackState.isError()) {
            if (!scrubListener.isScrubbing) {
                // Even when hidden, active playback in a mode that keeps the time bar shows it
                // here. The unlocked case below then hides it again.
                boolean keepTimeBar = playerState.showTimeBarWhenHidden && playbackState.isActive();
                if (keepTimeBar) {
                    timeBarPresenter.show();
                } else {
                    timeBarPresenter.hide(false);
                }
            }
            controlsVisibilitySubject.publish(false);
            ViewUtils.setVisible(sleepTimerButton, false);
            ViewUtils.setVisible(playbackRateButton, false);
            ViewUtils.setVisible(playbackRateTextButton, false);
            ViewUtils.setVisible(queueShuffleButton, false);
            ViewUtils.setVisible(queueLoopButton, false);
            overflowButton.setVisibility(GONE);
            ViewUtils.setVisible(collapseButton, false);
            ViewUtils.setVisible(titleView, false);
            ViewUtils.setVisible(artistView, false);
            ViewUtils.setVisible(additionalViewContainer, false);
            ViewUtils.setVisible(playerControlScreen, false);
            ViewUtils.setVisible(audioVideoSwitchPill, false);
            ViewUtils.setVisible(mppOverlayContainer, false);
            // In the hidden branch, the info panel stays only if it has children, the info panel
            // flag is set, the player is not fullscreen and the mode is DEFAULT.
            ViewUtils.setVisible(infoPanelContainer, infoPanelContainer.getChildCount() > 0 && hasInfoPanel && !isFullscreen && playerState == PlayerViewMode.DEFAULT);
            ViewUtils.setVisible(paidContentContainer, hasPaidOverlayContent());
            // When locked or scrubbing, the time bar keeps the state set above; otherwise it is
            // hidden. So keepTimeBar only takes effect while locked, and the live label needs
            // fullscreen plus locked or scrubbing.
            boolean hideTimeBar = !isLocked && !scrubListener.isScrubbing;
            if (hideTimeBar) {
                timeBarPresenter.hide(false);
            }
            ViewUtils.setVisible(liveLabel, isFullscreen && !hideTimeBar && PlayerViewMode.isLive(playerState));
            ViewUtils.setVisible(playbackControls, false);
            fullscreenContainer.setVisibility(INVISIBLE);
            ViewUtils.setVisible(playPauseReplayButton, false);
            ViewUtils.setVisible(nextButton, false);
            ViewUtils.setVisible(previousButton, false);

            // Both shadows show only while scrubbing in fullscreen, behind the time bar that stays
            // visible during the drag.
            ViewUtils.setVisible(bottomShadow, scrubListener.isScrubbing && isFullscreen);
            ViewUtils.setVisible(topShadow, scrubListener.isScrubbing && isFullscreen);
            ViewUtils.setVisible(rewindButton, false);
            ViewUtils.setVisible(fastForwardButton, false);
            ViewUtils.setVisible(seekBackwardButton, false);
            ViewUtils.setVisible(seekForwardButton, false);
            ViewUtils.setVisible(hideControlsButton, false);
            // The overlay itself stays visible when playback is active or not playable. It is
            // hidden only for a playable state that is not active.
            ViewUtils.setVisible(this, playbackState.isActive() || !playbackState.isPlayable());

            // During a scrub the time bar mode is left as it was, so the bar does not change form
            // mid-drag.
            if (!scrubListener.isScrubbing) {
                updateTimeBarMode();
            }
            return false;
        }

        // Shown branch. The collapse button, title and artist appear only in fullscreen, and the
        // title and artist also need a non-MINIMAL mode.
        ViewUtils.setVisible(collapseButton, isFullscreen);
        boolean showTitle = isFullscreen && playerState != PlayerViewMode.MINIMAL;
        ViewUtils.setVisible(titleView, showTitle);
        ViewUtils.setVisible(artistView, showTitle);
        if (showTitle) {
            titleView.setSelected(true);
            artistView.setSelected(true);
        }
        controlsVisibilitySubject.publish(true);
        // Transport controls need fullscreen, the lock, or alternate content. In the plain small
        // player, most buttons below end up hidden or INVISIBLE.
        boolean hasControls = isFullscreen || isLocked || hasAltContent;
        ViewUtils.setVisible(overflowButton, playerState != PlayerViewMode.MINIMAL && playbackState.isActive() && isFullscreen);
        boolean showQueueButtons = playerState != PlayerViewMode.MINIMAL && playbackState.isActive() && hasControls;
        // When rate and sleep timer are both available, those buttons are refreshed and the queue
        // buttons keep whatever visibility they had. Otherwise the queue buttons show for active,
        // non-MINIMAL playback.
        if (playbackSpeedController.isEnabled && sleepTimerController.isAvailable() && hasControls) {
            updatePlaybackRateButton();
            updateSleepTimerButton();
        } else {
            ViewUtils.setVisible(queueShuffleButton, showQueueButtons);
            ViewUtils.setVisible(queueLoopButton, showQueueButtons);
        }
        ViewUtils.setVisible(additionalViewContainer, !playbackState.isError() && (isFullscreen || !hideOtherOverlays));
        ViewUtils.setVisible(playerControlScreen, true);
        ViewUtils.setVisible(audioVideoSwitchPill, isFullscreen);
        ViewUtils.setVisible(mppOverlayContainer, hasInfoPanel);

        ViewUtils.setVisible(infoPanelContainer, infoPanelContainer.getChildCount() > 0 && !isFullscreen && playerState == PlayerViewMode.DEFAULT);
        ViewUtils.setVisible(paidContentContainer, hasPaidOverlayContent());
        ViewUtils.setVisible(liveLabel, PlayerViewMode.isLive(playerState));

        // The time bar needs a mode that shows it, fullscreen or the lock, and no offline slate.
        if (playerState.showTimeBar && (isFullscreen || isLocked) && !slate.isShowing()) {
            timeBarPresenter.show();
        } else {
            timeBarPresenter.hide(false);
        }

        ViewUtils.setVisible(fullscreenContainer, true);
        // With alternate content, the playback controls' translation and visibility are left
        // unchanged. Otherwise the translation is reset to 0 before showing.
        if (!hasAltContent) {
            View controls = this.playbackControls;
            controls.setTranslationY(0.0f);
            ViewUtils.setVisible(controls, hasControls);
        }

        boolean playPauseVisible = playbackState.isPlayable() && playerState.showPlayPause && hasControls;
        // INVISIBLE rather than GONE keeps the button's space, so the neighbouring buttons do not
        // shift when it hides.
        playPauseReplayButton.setVisibility(playPauseVisible ? VISIBLE : INVISIBLE);

        // Seek buttons replace previous/next. useSeekButtons is always true inside this branch, so
        // both buttons become VISIBLE and then show only if the mode is seekable and seeking is
        // allowed.
        if (playerFlags.useSeekButtons && hasControls) {
            // Reads the disabled_icon_alpha resource as a float. Disabled buttons get that alpha
            // and enabled ones get 1.0.
            TypedValue disabledAlpha = new TypedValue();
            getContext().getResources().getValue(
                    R.dimen.disabled_icon_alpha,
                    disabledAlpha,
                    true);
            boolean useSeekButtons = playerFlags.useSeekButtons;
            // The seek pair shows only when the mode is seekable and the player config allows
            // seeking. seekEnabled separately decides whether the buttons can be pressed.
            boolean showSeekButtons = playerState.seekable && playerFlags.seekingAllowed;

            seekBackwardButton.setVisibility(useSeekButtons ? View.VISIBLE : View.GONE);
            seekBackwardButton.setEnabled(seekEnabled);
            seekBackwardButton.setAlpha(seekEnabled ? 1.0f : disabledAlpha.getFloat());
            if (useSeekButtons) {
                ViewUtils.setVisible(seekBackwardButton, showSeekButtons);
                // Each refresh in this branch logs both seek buttons as shown, using the same ids
                // onClick logs on a press.
                logInteraction(144246);
            }

            seekForwardButton.setVisibility(useSeekButtons ? View.VISIBLE : View.GONE);
            seekForwardButton.setEnabled(seekEnabled);
            seekForwardButton.setAlpha(seekEnabled ? 1.0f : disabledAlpha.getFloat());
            if (useSeekButtons) {
                ViewUtils.setVisible(seekForwardButton, showSeekButtons);
                logInteraction(144245);
            }
        } else {
            TypedValue disabledAlpha = new TypedValue();
            getContext().getResources().getValue(
                    R.dimen.disabled_icon_alpha,
                    disabledAlpha,
                    true);
            // showNext decides visibility, while the field nextEnabled decides whether the button
            // is enabled.
            boolean showNext = playerState.showNavigation && playbackState.status != PlaybackStatus.NEW && hasControls;
            // Both navigation buttons need a navigation mode, a status other than NEW, and the
            // controls. INVISIBLE keeps their slots.
            nextButton.setVisibility(showNext ? VISIBLE : INVISIBLE);
            nextButton.setEnabled(this.nextEnabled);
            nextButton.setAlpha(nextButton.isEnabled() ? 1.0f : disabledAlpha.getFloat());

            // Previous can be enabled even while previousEnabled is false. That happens outside
            // NO_PREVIOUS mode when seeking is allowed and the item is playable or next is
            // enabled.
            boolean previousAlsoEnabled = playerState != PlayerViewMode.NO_PREVIOUS && (playbackState.isPlayable() || this.nextEnabled) && playerFlags.seekingAllowed;
            boolean showPrevious = playerState.showNavigation && playbackState.status != PlaybackStatus.NEW && hasControls;
            previousButton.setVisibility(showPrevious ? VISIBLE : INVISIBLE);
            previousButton.setEnabled(this.previousEnabled || previousAlsoEnabled);
            previousButton.setAlpha(previousButton.isEnabled() ? 1.0f : disabledAlpha.getFloat());

            // Rewind and fast-forward appear only with touch exploration on, for a seekable mode
            // that allows seeking.
            boolean showRewindAndFastForward = playerState.seekable && playerFlags.seekingAllowed && accessibilityManager.isTouchExplorationEnabled();
            ViewUtils.setVisible(rewindButton, showRewindAndFastForward);
            ViewUtils.setVisible(fastForwardButton, showRewindAndFastForward);
        }

        // The hide button needs an active overlay, no forced visibility, and the controls.
        ViewUtils.setVisible(hideControlsButton, overlayActive && !forceVisible && hasControls);

        // Shows the layout and the overlay last, after every child has its final state.
        ViewUtils.setVisible(controlsLayout, true);
        ViewUtils.setVisible(this, true);
        updateTimeBarMode();
        return true;
    }

    /**
     * Routed to the listener only when one is set; with no listener the action is dropped.
     */
    @Override
    public final void onErrorAction() {
        OverlayControlsListener listener = this.controlsListener;
        if (listener != null) {
            listener.handleErrorAction();
        }
    }

    @Override
    public final void onErrorCollapse() {
        OverlayControlsListener listener = this.controlsListener;
        if (listener != null) {
            listener.collapse();
        }
    }

    @Override
    public final void onErrorSecondaryAction() {
        OverlayControlsListener listener = this.controlsListener;
        if (listener != null) {
            listener.handleErrorSecondaryAction();
        }
    }

    /**
     * Retries through the controller if one is set. The error view is dismissed either way.
     */
    @Override
    public final void onErrorRetry() {
        PlaybackCommands commands = playbackController;
        if (commands != null) {
            commands.retry();
        }
        playbackErrorView.dismiss();
    }

    @Override
    public final void onErrorShown() {
    }

    /**
     * Both progress callbacks go to the static helpers in OverlayProgressListeners, the second
     * with this overlay as the target.
     */
    @Override
    public final void handleMarker(TimelineMarker marker) {
        OverlayProgressListeners.onMarker(marker);
    }

    @Override
    public final void onProgress(long positionMs, long bufferedMs, long durationMs, long secondaryMs) {
        OverlayProgressListeners.onProgress(this, positionMs, bufferedMs, durationMs, secondaryMs);
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // Fills the parent in both dimensions.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Inserts at index 0, ahead of the views added earlier. updateControls shows the container
     * only without an error, and in fullscreen or when hideOtherOverlays is false.
     */
    public final void addAdditionalView(View view) {
        additionalViewContainer.addView(view, 0);
    }

    /**
     * Clears autoHidePending before clearAnimation. If the cleared fade-out then reports its end,
     * onAnimationEnd does not hide the controls.
     */
    public final void cancelAutoHide() {
        autoHidePending = false;
        uiHandler.removeMessages(1);
        controlsLayout.clearAnimation();
    }

    /**
     * Undoes requestShowOverlay. The thumbnail stays visible if forceVisible is set.
     */
    public final void clearShowRequest() {
        showRequested = false;
        updateThumbnailVisibility();
    }

    /**
     * The complete hide. It stops pending fades, marks the controls hidden, refreshes into the
     * hidden branch, and posts a visibility event of false when a controller is set.
     */
    public final void hideControlsImmediately() {
        cancelAutoHide();
        controlsHidden = true;
        updateControls();
        PlaybackCommands commands = playbackController;
        if (commands != null) {
            ControlsVisibilityEvent event = new ControlsVisibilityEvent(false);
            commands.events.post(event);
        }
    }

    /**
     * Wraps the numeric element id in a VisualElement and logs it as shown.
     */
    public final void logInteraction(int element) {
        VisualElement loggedElement = new VisualElement(VisualElementId.element(element));
        interactionLogger.logShown(loggedElement);
    }

    /**
     * Logs a gesture of the given type on the element, passing null as the third argument.
     */
    public final void logGesture(GestureType gestureType, int element) {
        VisualElement loggedElement = new VisualElement(VisualElementId.element(element));
        interactionLogger.logGesture(gestureType, loggedElement, null);
    }

    // Message 1 fades the controls out, message 2 refreshes them.
    @Override
    public final boolean handleMessage(Message message) {
        // Message 1 is ignored, and false is returned, once the controls are hidden or an overlay
        // is active, so a stale auto-hide does nothing.
        if (message.what == 1 && isControlsAllowed()) {
            fadeOutControls(fadeDuration);
            return true;
        } else if (message.what == 2) {
            updateControls();
            return true;
        }
        return false;
    }

    /**
     * Arms a single auto-hide. It needs playing, loading or non-fullscreen, plus allowed controls,
     * so a paused fullscreen player keeps its controls up. The hasMessages check never stacks
     * timers; to restart the countdown, callers cancel first, as onClick does.
     */
    public final void scheduleAutoHide() {
        if ((playbackState.status == PlaybackStatus.PLAYING || playbackState.isLoading || !isFullscreen) && isControlsAllowed() && !uiHandler.hasMessages(1)) {
            uiHandler.sendEmptyMessageDelayed(1, AUTO_HIDE_DELAY_MILLIS);
        }

        // When the flag is on, the like animation is hidden every time auto-hide is considered,
        // and again in onAnimationStart.
        if (featureFlags.hideLikeAnimation()) {
            likeAnimation.setVisibility(GONE);
        }
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void handleTouch(MotionEvent motionEvent) {
        // Taps do nothing while suspended, locked or in an error state.
        if (isSuspended || isLocked || playbackState.isError()) {
            return;
        }

        // With tap seeking enabled and allowed, the tap goes to gestureHelper and the controls are
        // not toggled here. Otherwise hidden controls fade in, unless the mode suppresses them,
        // and shown controls fade out.
        if (gestureHelper.enabled && playerFlags.seekingAllowed) {
            gestureHelper.onTap(motionEvent, this);
        } else if (controlsHidden) {
            if (!playerState.controlsSuppressed) {
                cancelAutoHide();
                showControlsAnimated();
            }
        } else {
            cancelAutoHide();
            fadeOutControls(fadeDuration);
        }
    }

    @Override
    public final void reset() {
        // Going back to DEFAULT also resets the time bar colors and style. Clearing streamStatus
        // hides the offline slate on the next refresh.
        setPlayerState(PlayerViewMode.DEFAULT);
        totalDuration = 0L;
        currentPosition = 0L;
        streamStatus = null;
        playbackErrorView.dismiss();
    }

    /**
     * Passing null clears the image without publishing anything to bitmapHolder.
     */
    public final void clearThumbnail() {
        setThumbnail(null);
    }

    /**
     * Clears the stored times and the presenter state, ends any scrub, pushes the reset state to
     * the view, and blanks both labels.
     */
    @Override
    public final void resetTimeBar() {
        currentPosition = 0L;
        totalDuration = 0L;
        BaseTimeBarPresenter presenter = timeBarPresenter;
        TimeBarState timeBarState = presenter.state;
        timeBarState.reset();
        presenter.stopScrubbing();
        presenter.timeBarView.setState(timeBarState);
        timeLabels.setTimes(null, null);
    }

    public final void setArtist(CharSequence artist) {
        artistView.setText(artist);
    }

    @Override
    public final void setPlaybackState(PlaybackState state) {
        // The new state is not assigned in this method; it is wrapped in PlaybackStateUpdate and
        // handed to uiExecutor together with its loading flag.
        PlaybackStateUpdate update = new PlaybackStateUpdate(this, state);
        uiExecutor.execute(update, state.isLoading);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A regular fade-out completes the hide only while autoHidePending is set. The overlay
        // fade-out only hides controlsLayout and marks the controls hidden, leaving the other
        // views and the visibility events untouched.
        if (animation == fadeOutAnimation) {
            if (autoHidePending) {
                hideControlsImmediately();
            }
        } else if (animation == overlayFadeOutAnimation) {
            controlsLayout.setVisibility(INVISIBLE);
            controlsHidden = true;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (featureFlags.hideLikeAnimation()) {
            likeAnimation.setVisibility(GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        // Button actions run only when a controller is set. The auto-hide restart at the end runs
        // for every click.
        PlaybackCommands commands = playbackController;
        if (commands != null) {
            if (view == nextButton) {
                // Next needs the config to allow it, nextEnabled, a navigation mode and a
                // non-blocking ticket checker. Shown controls fade out before the move.
                if (playerFlags.nextAllowed && this.nextEnabled && playerState.showNavigation && !ticketChecker.isBlocking()) {
                    if (isControlsAllowed()) {
                        cancelAutoHide();
                        fadeOutControls(fadeDuration);
                    }

                    logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 36841);
                    queueNavigator.next();
                }
            } else if (view == previousButton) {
                // Previous checks only the mode and the ticket checker here. Whether it can be
                // tapped at all depends on the enabled state set in updateControls.
                if (playerState.showNavigation && !ticketChecker.isBlocking()) {
                    logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 36840);
                    queueNavigator.previous();
                }
            } else if (view == playPauseReplayButton) {
                // ENDED replays, PLAYING pauses, and PAUSED plays. Any other status, such as NEW,
                // ignores the press. Pause and play log the same element id.
                PlaybackStatus status = playbackState.status;
                if (status == PlaybackStatus.ENDED) {
                    commands.replay();
                    logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 56386);
                } else if (status == PlaybackStatus.PLAYING) {
                    commands.pause();
                    logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 36842);
                } else if (status == PlaybackStatus.PAUSED) {
                    commands.play();
                    logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 36842);
                }
            } else if (view == collapseButton) {
                controlsListener.collapse();
            } else if (view == overflowButton) {
                menuController.showMenu();
            } else if (view == enterFullscreenButton) {
                controlsListener.enterFullscreen();
            } else if (view == exitFullscreenButton) {
                controlsListener.exitFullscreen();
            } else if (view == rewindButton) {
                // Steps back by the gesture helper's increment and floors at 0. For example,
                // position 7000 with a 10 s increment gives max(0, -3000) = 0.
                long seekIncrementMs = gestureHelper.seekIncrement.getDuration().toMillis();
                long seekPos = Math.max(0L, currentPosition - seekIncrementMs);
                playbackController.seekToFrom(
                        seekPos,
                        SeekSource.SEEK_SOURCE_PRESS_REWIND_PLAY_BACK_CONTROL);
            } else if (view == fastForwardButton) {
                // Steps forward by the same increment, capped at totalDuration. For example,
                // position 175000 and duration 180000 with a 10 s increment give min(180000,
                // 185000) = 180000.
                long seekIncrementMs = gestureHelper.seekIncrement.getDuration().toMillis();
                long seekPos = Math.min(
                        totalDuration,
                        currentPosition + seekIncrementMs);
                playbackController.seekToFrom(
                        seekPos,
                        SeekSource.SEEK_SOURCE_PRESS_FAST_FORWARD_PLAY_BACK_CONTROL);
            } else if (view == seekBackwardButton) {
                logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 144246);
                // A fixed 10 s back, independent of the gesture increment, sent with seekTo and no
                // seek source. For example, 20000 becomes 10000, and 5000 becomes 0.
                long seekAmount = -10 * 1000;
                long seekPos = Math.max(0L, currentPosition + seekAmount);
                playbackController.seekTo(seekPos);
            } else if (view == seekForwardButton) {
                logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 144245);
                // A fixed 30 s forward, capped at the duration. For example, 200000 with a
                // duration of 215000 becomes 215000.
                long seekAmount = 30 * 1000;
                long seekPos = Math.min(
                        totalDuration,
                        currentPosition + seekAmount);
                playbackController.seekTo(seekPos);
            } else if (view == sleepTimerButton) {
                logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 154605);
                // Builds a command carrying the sleep timer menu endpoint extension and lets
                // commandRouter run it.
                InnertubeCommandBuilder builder = (InnertubeCommandBuilder) InnertubeCommand.DEFAULT_INSTANCE.createBuilder();
                builder.setExtension(SleepTimerMenuEndpoint.extension, SleepTimerMenuEndpoint.defaultInstance);
                InnertubeCommand openBottomSheetCommand = (InnertubeCommand) builder.build();
                commandRouter.execute(openBottomSheetCommand);
            } else if (view == playbackRateButton || view == playbackRateTextButton) {
                logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, 147448);
                ((PlaybackRateMenu) playbackRateMenuProvider.get()).show();
            } else if (view == this.hideControlsButton && !controlsHidden) {
                cancelAutoHide();
                fadeOutControls(fadeDuration);
            }
        }

        // Any click restarts the auto-hide timer from zero while the controls are allowed and
        // not already fading out.
        if (isControlsAllowed() && !autoHidePending) {
            cancelAutoHide();
            scheduleAutoHide();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Any touch this view intercepts cancels auto-hide. The countdown restarts on a later
        // click or show.
        boolean intercepted = super.onInterceptTouchEvent(motionEvent);
        if (intercepted) {
            cancelAutoHide();
        }
        return intercepted;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Decides whether the key counts as activity. Unknown keys never count, and non-system
        // keys always count. System keys count only if they appear in the switch; HEADSETHOOK,
        // MEDIA_RECORD, MEDIA_PLAY and MEDIA_PAUSE never count. For example, MEDIA_NEXT counts,
        // while a volume key does not.
        boolean keyCounts = false;

        if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            if (event.isSystem() && keyCode != KeyEvent.KEYCODE_HEADSETHOOK &&
                    keyCode != KeyEvent.KEYCODE_MEDIA_RECORD &&
                    keyCode != KeyEvent.KEYCODE_MEDIA_PLAY &&
                    keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    case KeyEvent.KEYCODE_MUTE:
                        keyCounts = true;
                        break;
                    default:
                        break;
                }
            } else {
                keyCounts = true;
            }
        }

        if (keyCounts) {
            toggleControls();
        }

        // In a recoverable error, any counting key except the four D-pad directions also retries
        // and consumes the event. DPAD_CENTER therefore triggers a retry.
        if (playbackState.status == PlaybackStatus.RECOVERABLE_ERROR && keyCounts &&
                keyCode != KeyEvent.KEYCODE_DPAD_DOWN &&
                keyCode != KeyEvent.KEYCODE_DPAD_LEFT &&
                keyCode != KeyEvent.KEYCODE_DPAD_RIGHT &&
                keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            playbackController.retry();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        // Repeated calls with the same value are ignored, so the margin and the refresh below run
        // only on a real change.
        if (isFullscreen == fullscreen) {
            return;
        }
        isFullscreen = fullscreen;
        if (fullscreen) {
            enterFullscreenButton.setVisibility(GONE);
            exitFullscreenButton.setVisibility(VISIBLE);
        } else {
            enterFullscreenButton.setVisibility(VISIBLE);
            exitFullscreenButton.setVisibility(GONE);
        }
        thumbnailImage.fullscreen = isFullscreen;
        fullscreenContainer.setVisibility(controlsHidden ? GONE : VISIBLE);
        ((ViewGroup.MarginLayoutParams) paidContentContainer.getLayoutParams()).setMarginStart(getContext().getResources().getDimensionPixelSize(fullscreen ? R.dimen.fullscreen_player_paid_content_overlay_start_margin : R.dimen.item_small_spacing));
        paidContentContainer.requestLayout();
        updateControls();
        // Playing with the controls shown starts a fade-out, so switching modes does not leave the
        // controls up.
        if (playbackState.status == PlaybackStatus.PLAYING && isControlsAllowed()) {
            cancelAutoHide();
            fadeOutControls(fadeDuration);
        }
        // Runs after updateControls, so the mpp container stays hidden until the next refresh,
        // even though the shown branch would show it for hasInfoPanel.
        ViewUtils.setVisible(mppOverlayContainer, false);
        playbackErrorView.setFullscreen(fullscreen);
    }

    /**
     * Both setters store the flag and refresh at once, so the button states follow without waiting
     * for another update.
     */
    @Override
    public final void setNextEnabled(boolean enabled) {
        nextEnabled = enabled;
        updateControls();
    }

    @Override
    public final void setPreviousEnabled(boolean enabled) {
        previousEnabled = enabled;
        updateControls();
    }

    @Override
    public final void setLiveLabelText(CharSequence text) {
        liveLabel.setText(text);
    }

    @Override
    public final void setQueueNavigator(QueueNavigator navigator) {
        queueNavigator = navigator;
    }

    @Override
    public final void setSeekEnabled(boolean enabled) {
        // Seeking stays off whenever the player config disallows it, whatever enabled says.
        seekEnabled = playerFlags.seekingAllowed && enabled;
        BaseTimeBarPresenter presenter = timeBarPresenter;
        TimeBarState timeBarState = presenter.state;
        // The state is pushed only on a change. Turning seeking off also ends any scrub in
        // progress.
        if (timeBarState.enabled != seekEnabled) {
            timeBarState.enabled = seekEnabled;
            if (!seekEnabled) {
                presenter.stopScrubbing();
            }
            presenter.timeBarView.setState(timeBarState);
        }

        updateControls();
    }

    @Override
    public final void setOverlayActive(boolean active) {
        // Acts only on a change. Activating shows the controls with a fade-in. Deactivating
        // refreshes and, outside fullscreen, arms auto-hide, which isControlsAllowed blocks while
        // an overlay is active.
        if (overlayActive != active) {
            overlayActive = active;
            if (active) {
                showControlsAnimated();
                return;
            }
            updateControls();
            if (!isFullscreen) {
                scheduleAutoHide();
            }
        }
    }

    @Override
    public final void setPlayerState(PlayerViewMode state) {
        // Copies the mode into the time bar state: the played color falls back to the presenter
        // default unless the mode has a custom one, followed by the scrubber color, seekability,
        // time display and marker style, and then the style is applied and pushed.
        playerState = state;
        MusicTimeBarPresenter presenter = timeBarPresenter;
        TimeBarState timeBarState = presenter.state;
        timeBarState.playedColor = PlayerViewMode.hasCustomColor(state) ? state.timeBarColor : presenter.defaultColor;
        timeBarState.scrubberColor = state.scrubberColor;
        boolean seekable = state.seekable;
        timeBarState.enabled = seekable;
        timeBarState.alternateTimeDisplay = state.alternateTimeDisplay;
        timeBarState.markerStyle = state.markerStyle;
        timeBarState.applyStyle(state.timeBarStyle);
        presenter.timeBarView.setState(timeBarState);
        TimeLabels labels = presenter.labels;
        boolean isLive = PlayerViewMode.isLive(state);
        FadingTimeLabels fadingLabels = (FadingTimeLabels) labels;
        // Labels switch only when liveness changes. A live mode stops showing the duration.
        if (fadingLabels.isLive != isLive) {
            fadingLabels.isLive = isLive;
            fadingLabels.showDuration = !isLive;
            fadingLabels.updateText(false);
            fadingLabels.updateText(false);
            fadingLabels.updateLayout();
            fadingLabels.updateDescriptions();
        }
        // Label clickability follows seekability, and only the primary label's view is toggled.
        if (fadingLabels.clickable != seekable) {
            fadingLabels.clickable = seekable;
            ((FadingViewHolder) fadingLabels.primaryLabel).view.setClickable(seekable);
        }
        // Finishes by refreshing the presenter and the controls and arming auto-hide, so the new
        // mode takes effect at once.
        presenter.showTimeBar = state.showTimeBar;
        presenter.refresh();
        presenter.updateVisibility(false);
        updateControls();
        scheduleAutoHide();
    }

    /**
     * A null bitmap only clears the image. A non-null one is published to bitmapHolder before
     * being shown.
     */
    public final void setThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            thumbnailImage.setImageDrawable(null);
            return;
        }
        bitmapHolder.publish(bitmap);
        thumbnailImage.setImageBitmap(bitmap);
    }

    @Override
    public final void setTimelineSegments(Map segments) {
        BaseTimeBarPresenter presenter = timeBarPresenter;
        TimeBarState timeBarState = presenter.state;
        // Replaces the segment map as a whole and pushes the state, so the view redraws the new
        // segments.
        timeBarState.segments = segments;
        presenter.timeBarView.setState(timeBarState);
    }

    @Override
    public final void setTimes(long positionMs, long bufferedMs, long durationMs, long secondaryMs) {
        // Ignored while playback is not playable. An update with all four values 0 is dropped, so
        // the bar keeps its last times.
        if (!playbackState.isPlayable()) {
            return;
        }

        if (positionMs == 0) {
            if (bufferedMs == 0) {
                if (durationMs == 0) {
                    if (secondaryMs == 0) {
                        return;
                    }
                    bufferedMs = 0;
                    positionMs = 0;
                    durationMs = 0;
                } else {
                    positionMs = 0;
                    bufferedMs = 0;
                }
            } else {
                positionMs = 0;
            }
        }

        // Clamps the position to the duration. For example, position 185000 with duration 180000
        // stores 180000, and any positive position with a duration of 0 becomes 0.
        if (positionMs > durationMs) {
            positionMs = durationMs;
        }

        currentPosition = positionMs;
        totalDuration = durationMs;

        BaseTimeBarPresenter presenter = timeBarPresenter;
        TimeBarState timeBarState = presenter.state;
        // Repeated ticks with identical values return before touching the view or the labels.
        if (timeBarState.positionMs == positionMs && timeBarState.bufferedMs == bufferedMs && timeBarState.maxPositionMs == durationMs && timeBarState.secondaryMs == secondaryMs) {
            return;
        }
        timeBarState.setTimes(positionMs, bufferedMs, durationMs, secondaryMs);
        presenter.timeBarView.setState(timeBarState);
        TimeLabels labels = presenter.labels;
        boolean alternateTimeDisplay = timeBarState.alternateTimeDisplay;
        FadingTimeLabels fadingLabels = (FadingTimeLabels) labels;
        // Keeps the labels' alternate display in step with the time bar state before the text and
        // content description are refreshed.
        if (fadingLabels.alternateTimeDisplay != alternateTimeDisplay) {
            fadingLabels.alternateTimeDisplay = alternateTimeDisplay;
            fadingLabels.updateText(false);
        }
        presenter.updateTimeLabels();
        presenter.updateContentDescription();
    }
}
