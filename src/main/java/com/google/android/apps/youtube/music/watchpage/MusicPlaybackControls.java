/*
 * Both refresh methods read the listener's state: one sets the play/pause button's icon and spoken
 * description, the other enables the next and previous buttons. With no listener the button shows
 * play and both navigation buttons are disabled.
 */
package com.google.android.apps.youtube.music.watchpage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import anddea.yrf.youtube.music.R;

import unnamed.ControlsListener;

/** The watch page's playback buttons; the listener tells their state. */
public final class MusicPlaybackControls extends LinearLayout {
  public ControlsListener listener;

  public MusicPlaybackControls(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Call this after the playing state changes; the icon and the content description are always set
   * from the same value.
   */
  public final void refreshPlayPauseState() {
    ImageView button = findViewById(R.id.player_control_play_pause_replay_button);
    boolean playing = listener != null && listener.isPlaying();
    button.setImageResource(playing ? R.drawable.player_pause : R.drawable.player_play);
    button.setContentDescription(getResources().getString(playing ? R.string.accessibility_pause : R.string.accessibility_play));
  }

  public final void refreshNavigationState() {
    // Each button is enabled only when a listener exists and reports a track in that direction.
    findViewById(R.id.player_control_next_button).setEnabled(listener != null && listener.hasNext());
    findViewById(R.id.player_control_previous_button).setEnabled(listener != null && listener.hasPrevious());
  }
}
