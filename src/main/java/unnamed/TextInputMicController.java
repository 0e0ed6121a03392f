/*
 * Drives the small mic's views from sound-search events. Listening-started and listening-continued
 * show the background and play the indicator animation, while stopped, inactive and paused cancel
 * the animation and hide both. Each event also records a state number that getState reads back.
 * Disabling sets state 4 and disables the mic without hiding anything. release drops the views, so
 * no other call may follow it.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/** The Ask panel's small mic: the indicator plays and the background shows while listening. */
public final class TextInputMicController implements SoundSearchListener {
  private ImageView mic;
  private LottieAnimationView indicator;
  private ImageView background;
  /**
   * 1 at start and after stop, inactive or pause; 2 after listening starts; 3 while it continues;
   * 4 once disabled.
   */
  private int state = 1;

  public TextInputMicController(ImageView mic, LottieAnimationView indicator, ImageView background) {
    this.mic = mic;
    this.indicator = indicator;
    this.background = background;
  }

  @Override
  public final void release() {
    // The animation is cancelled before the reference is dropped, so it does not keep running on
    // its own.
    indicator.cancelAnimation();
    mic = null;
    indicator = null;
    background = null;
  }

  @Override
  public final void updateLayout(Configuration configuration) {
    mic.requestLayout();
  }

  @Override
  public final void updateLevel(int percentage) {
    // Maps a level of 0 to 100 onto an alpha of 0.4 to 1.0: 0 gives 0.4, 50 gives 0.7, and 100
    // gives 1.0.
    background.setAlpha(0.4f + percentage * 0.006f);
  }

  @Override
  public final void onListeningStarted() {
    showListening(2);
  }

  @Override
  public final void onStopped() {
    showIdle(1);
  }

  @Override
  public final void onInactive() {
    showIdle(1);
  }

  @Override
  public final void onDisabled() {
    state = 4;
    mic.setEnabled(false);
  }

  @Override
  public final void onListeningContinued() {
    showListening(3);
  }

  @Override
  public final void onPaused() {
    showIdle(1);
  }

  @Override
  public final int getState() {
    return state;
  }

  private void showListening(int state) {
    this.state = state;
    background.setVisibility(View.VISIBLE);
    indicator.setVisibility(View.VISIBLE);
    indicator.playAnimation();
  }

  private void showIdle(int state) {
    this.state = state;
    indicator.cancelAnimation();
    indicator.setVisibility(View.GONE);
    background.setVisibility(View.GONE);
  }
}
