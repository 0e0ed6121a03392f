/*
 * Keeps the sound search screen's animations and texts in step with the search listener callbacks
 * it implements. Each callback records a state number and enables or disables the mic button, then
 * hands off to one of two helpers. showListening starts the animations and schedules three timed
 * hint texts, and showPaused hides them and cancels the pending hints. The listening flag makes
 * both helpers no-ops when repeated, so duplicate start or pause callbacks do nothing extra.
 * release cancels everything and drops all views and the context, and after that no other method
 * can be called without failing on a null field.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.TimeUnit;

/**
 * Drives the sound-search mic button, its ring, pulse and background animations and the hint text
 * from listener callbacks. The state field reads 1 after stop, inactive or pause, 2 after listening
 * starts, 3 after listening continues, and 4 when disabled.
 */
public final class SoundSearchButtonController implements SoundSearchListener {

    private final ListeningScheduledExecutorService scheduler;
    private LottieAnimationView ringAnimation;
    private LottieAnimationView pulseAnimation;
    private LottieAnimationView backgroundAnimation;
    private LottieAnimationView micButton;
    private TextView searchAgainText;
    private TextView hintText;

    private Context context;
    /**
     * This is true between showListening and showPaused, and it keeps either helper from running
     * twice in a row.
     */
    private boolean listening;
    /**
     * The smoothed level last applied to the ring; it starts at 0.
     */
    private int ringProgress;
    private int state;
    private ListenableFuture keepGoingFuture;
    private ListenableFuture almostThereFuture;
    private ListenableFuture listeningFuture;

    public SoundSearchButtonController(Context context, LottieAnimationView ringAnimation, LottieAnimationView pulseAnimation, LottieAnimationView micButton, LottieAnimationView backgroundAnimation, TextView searchAgainText, TextView hintText, ListeningScheduledExecutorService scheduler) {
        this.listening = false;
        this.ringProgress = 0;
        // Completed placeholders let release and showPaused cancel all three futures before
        // anything has been scheduled.
        this.keepGoingFuture = Futures.immediateVoidFuture();
        this.almostThereFuture = Futures.immediateVoidFuture();
        this.listeningFuture = Futures.immediateVoidFuture();
        this.context = context;
        this.ringAnimation = ringAnimation;
        this.pulseAnimation = pulseAnimation;
        this.micButton = micButton;
        this.backgroundAnimation = backgroundAnimation;
        this.searchAgainText = searchAgainText;
        this.hintText = hintText;
        this.scheduler = scheduler;
        // Only the mic button is made visible here; the ring, pulse and background views are made
        // visible by showListening.
        micButton.setVisibility(View.VISIBLE);
        // Starts the ring's "Ring Scale" at 0 by 0. updateLevel repeats this same call with the
        // level-derived scale.
        ringAnimation.addValueCallback(new KeyPath("Ring Scale"), LottieProperty.TRANSFORM_SCALE, new LottieValueCallback<>(new ScaleXY(0.0f, 0.0f)));
    }

    @Override
    public final void release() {
        // The futures are cancelled without interrupting, so a hint update that is already running
        // may still finish.
        keepGoingFuture.cancel(false);
        almostThereFuture.cancel(false);
        listeningFuture.cancel(false);
        ringAnimation.cancelAnimation();
        this.ringAnimation = null;
        pulseAnimation.cancelAnimation();
        this.pulseAnimation = null;
        micButton.cancelAnimation();
        this.micButton = null;
        backgroundAnimation.cancelAnimation();
        this.backgroundAnimation = null;
        this.searchAgainText = null;
        this.hintText = null;
        this.context = null;
    }

    @Override
    public final void updateLayout(Configuration configuration) {
        // The ring and pulse share one square size, while the button has its own size and an inset
        // from the parent edge.
        int ringSize = context.getResources().getDimensionPixelSize(R.dimen.sound_search_around_button_animations_size);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        int buttonSize = context.getResources().getDimensionPixelSize(R.dimen.sound_search_button_size);
        int buttonInset = context.getResources().getDimensionPixelSize(R.dimen.sound_search_button_inset);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        int halfButton = buttonSize / 2;
        // Example: a 48 px button with a 24 px inset puts its center 48 px from the edge. A 144 px
        // ring then gets a margin of 48 - 72 = -24, a negative margin that lets it overhang the
        // edge.
        int buttonCenter = buttonInset + halfButton;
        // Offset that keeps the ring animations centered on the button.
        int ringMargin = buttonCenter - (ringSize / 2);
        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) searchAgainText.getLayoutParams();
        // Both alignment rules are removed first because the params object taken from the view is
        // reused across calls; otherwise a rule from an earlier orientation would remain.
        textParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        textParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        textParams.topMargin = buttonSize + context.getResources().getDimensionPixelSize(R.dimen.item_extra_extra_large_spacing);
        // Landscape pins the button to the end edge, vertically centered. Otherwise it sits at the
        // bottom, horizontally centered.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            buttonParams.setMarginEnd(buttonInset);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ringParams.setMarginEnd(ringMargin);
            ringParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            ringParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            buttonParams.bottomMargin = buttonInset;
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ringParams.bottomMargin = ringMargin;
            ringParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ringParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        micButton.setLayoutParams(buttonParams);
        // Ring and pulse each get their own copy of the params. The background is not repositioned
        // here.
        ringAnimation.setLayoutParams(new RelativeLayout.LayoutParams(ringParams));
        pulseAnimation.setLayoutParams(new RelativeLayout.LayoutParams(ringParams));
        searchAgainText.setLayoutParams(textParams);
    }

    @Override
    public final void updateLevel(int percentage) {
        // Values above 100 throw IllegalArgumentException, while negative values are not checked.
        Preconditions.checkArgument(percentage <= 100);
        int previous = ringProgress;
        // An unchanged level leaves the ring scale as it is.
        if (percentage == previous) {
            return;
        }
        int smoothed;
        // Rises by a quarter of the gap, decays by five percent.
        if (percentage > previous) {
            // Example: going from 40 to 80 gives 40 + 40/4 = 50. Integer division means a gap
            // under 4 adds nothing, so going from 40 to 43 stays at 40.
            smoothed = previous + (percentage - previous) / 4;
            ringProgress = smoothed;
        } else {
            // Example: from 50, any lower reading gives (int)(50 * 0.95) = 47. The drop does not
            // depend on how low the new reading is.
            smoothed = (int) (previous * 0.95f);
            ringProgress = smoothed;
        }
        // This is a linear map from level to scale. Level 50 gives 1.0357 - 0.2714 ≈ 0.76 and
        // level 100 gives 1.80. Levels up to 13 give a scale at or just below zero.
        double scale = smoothed * 0.020714285714285716d + -0.27142857142857146d;
        double pow = Math.pow(10.0d, 2.0d);
        // Scale rounded to two decimals.
        float roundedScale = (float) (Math.round(scale * pow) / pow);
        ringAnimation.addValueCallback(new KeyPath("Ring Scale"), LottieProperty.TRANSFORM_SCALE, new LottieValueCallback<>(new ScaleXY(roundedScale, roundedScale)));
    }

    @Override
    public final void onListeningStarted() {
        // State 2 marks a fresh listen; onListeningContinued uses 3 for the same display.
        this.state = 2;
        micButton.setEnabled(true);
        showListening();
    }

    @Override
    public final void onStopped() {
        this.state = 1;
        micButton.setEnabled(true);
        showPaused();
    }

    @Override
    public final void onInactive() {
        this.state = 1;
        micButton.setEnabled(true);
        showPaused();
        // This is set after showPaused, so it overrides the paused animation that showPaused sets
        // when listening was active.
        micButton.setAnimation(R.raw.sound_search_button_inactive);
    }

    @Override
    public final void onDisabled() {
        // This only disables the button; the animations and scheduled hints are left as they are.
        this.state = 4;
        micButton.setEnabled(false);
    }

    @Override
    public final void onListeningContinued() {
        this.state = 3;
        micButton.setEnabled(true);
        showListening();
    }

    @Override
    public final void onPaused() {
        this.state = 1;
        micButton.setEnabled(true);
        showPaused();
        // showPaused hides the hint text, and these lines then show it again with the paused
        // message in a dimmer color. They run even if showPaused returned early.
        searchAgainText.setVisibility(View.VISIBLE);
        hintText.setText(context.getResources().getText(R.string.sound_search_paused_state));
        hintText.setTextColor(context.getResources().getColor(R.color.ytm_color_white_70_percent));
        hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getState() {
        return this.state;
    }

    private final void showListening() {
        if (this.listening) {
            return;
        }
        this.ringAnimation.playAnimation();
        this.ringAnimation.setVisibility(View.VISIBLE);
        this.pulseAnimation.playAnimation();
        this.pulseAnimation.setVisibility(View.VISIBLE);
        this.backgroundAnimation.playAnimation();
        this.backgroundAnimation.setVisibility(View.VISIBLE);
        this.micButton.setAnimation(R.raw.sound_search_button);
        this.micButton.playAnimation();
        this.hintText.setText(this.context.getResources().getText(R.string.sound_search_instructions));
        this.hintText.setTextColor(this.context.getResources().getColor(R.color.ytm_color_white));
        this.hintText.setVisibility(View.VISIBLE);
        // Hints are scheduled at 2, 5 and 8 seconds: listening, then keep going, then almost
        // there. Each new future replaces the stored one, which is the one showPaused and release
        // cancel.
        this.listeningFuture = this.scheduler.schedule(new HintTextSetter(this.hintText, R.string.listening), 2L, TimeUnit.SECONDS);
        this.almostThereFuture = this.scheduler.schedule(new HintTextSetter(this.hintText, R.string.sound_search_almost_there), 8L, TimeUnit.SECONDS);
        this.keepGoingFuture = this.scheduler.schedule(new HintTextSetter(this.hintText, R.string.sound_search_keep_going), 5L, TimeUnit.SECONDS);
        this.searchAgainText.setVisibility(View.GONE);
        this.listening = true;
    }

    /**
     * Each animation is set to GONE and cancelled, and the pending hints are cancelled so that any
     * not yet run will not change the hint text.
     */
    private final void showPaused() {
        if (!this.listening) {
            return;
        }
        this.ringAnimation.setVisibility(View.GONE);
        this.ringAnimation.cancelAnimation();
        this.pulseAnimation.setVisibility(View.GONE);
        this.pulseAnimation.cancelAnimation();
        this.backgroundAnimation.setVisibility(View.GONE);
        this.backgroundAnimation.cancelAnimation();
        this.micButton.setAnimation(R.raw.sound_search_button_paused);
        this.searchAgainText.setVisibility(View.VISIBLE);
        this.hintText.setVisibility(View.GONE);
        this.keepGoingFuture.cancel(false);
        this.almostThereFuture.cancel(false);
        this.listeningFuture.cancel(false);
        this.listening = false;
    }
}
