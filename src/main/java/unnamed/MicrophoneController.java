/*
 * Sound search callbacks set a state number along with the view's alpha, scale and description.
 * State 1 is idle at 0.6 alpha, 2 is listening started and 3 is listening continued, both at full
 * alpha, and 4 is disabled. release drops the view, so no other callback may come after it.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** The microphone panel's big mic: enlarged with the sound level while listening. */
public final class MicrophoneController implements SoundSearchListener {
  private final Context context;
  private View micView;
  /**
   * Starts at 1, the idle state.
   */
  private int state = 1;

  public MicrophoneController(Context context, View micView) {
    this.context = context;
    this.micView = micView;
  }

  @Override
  public final void release() {
    micView = null;
  }

  @Override
  public final void updateLayout(Configuration configuration) {
    micView.requestLayout();
  }

  @Override
  public final void updateLevel(int percentage) {
    // The level maps linearly to scale: 0 gives 1.0, 50 gives 1.25 and 100 gives 1.5.
    float scale = 1f + percentage / 200f;
    micView.setScaleX(scale);
    micView.setScaleY(scale);
  }

  @Override
  public final void onListeningStarted() {
    setState(2, 1f);
  }

  @Override
  public final void onStopped() {
    setState(1, 0.6f);
  }

  @Override
  public final void onInactive() {
    setState(1, 0.6f);
  }

  @Override
  public final void onDisabled() {
    // Disabling only turns the view off; its current alpha, scale and description stay as they
    // were.
    state = 4;
    micView.setEnabled(false);
  }

  @Override
  public final void onListeningContinued() {
    setState(3, 1f);
  }

  @Override
  public final void onPaused() {
    setState(1, 0.6f);
  }

  @Override
  public final int getState() {
    return state;
  }

  private void setState(int state, float alpha) {
    this.state = state;
    // Every state set here re-enables the view and undoes any level scaling.
    micView.setEnabled(true);
    micView.setAlpha(alpha);
    micView.setScaleX(1f);
    micView.setScaleY(1f);
    // State 1 reads as try again; any other state set here reads as listening.
    micView.setContentDescription(context.getString(state == 1 ? R.string.try_again_text : R.string.listening));
  }
}
