package com.google.android.apps.youtube.music.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MusicControlsOverlay;
import unnamed.PlaybackController;
import unnamed.PlaybackStatus;

@RunWith(RobolectricTestRunner.class)
public class ControlsOverlayTest {
  private InternalMusicActivity activity;
  private MusicControlsOverlay overlay;
  private PlaybackController player;

  private void playAlbum() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/ALB_sunrise"));
    activity = Robolectric.buildActivity(InternalMusicActivity.class, intent).setup().get();
    activity.findViewById(R.id.play_specialty_button).performClick();
    idle(100);
    overlay = activity.playerPage.overlayHost.overlay;
    player = activity.playerPage.player;
  }

  private static void idle(long millis) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private void tap(float x) {
    long now = SystemClock.uptimeMillis();
    overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
    overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    idle(10);
  }

  private boolean shown(int id) {
    return overlay.findViewById(id).getVisibility() == View.VISIBLE;
  }

  private void click(int id) {
    overlay.findViewById(id).performClick();
    idle(10);
  }

  @Test
  public void tapShowsControlsThatFadeAfterTimeoutAndTapHides() {
    playAlbum();
    assertFalse(shown(R.id.player_control_screen));
    tap(5);
    assertTrue(shown(R.id.player_control_screen));
    idle(3000);
    assertFalse(shown(R.id.player_control_screen));
    tap(5);
    tap(5);
    idle(500);
    assertFalse(shown(R.id.player_control_screen));
  }

  @Test
  public void playPauseButtonDrivesPlayerInFullscreen() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.player_control_play_pause_replay_button));
    assertEquals("Pause", overlay.findViewById(R.id.player_control_play_pause_replay_button).getContentDescription());
    click(R.id.player_control_play_pause_replay_button);
    assertEquals(PlaybackStatus.PAUSED, player.getStatus());
    assertEquals("Play", overlay.findViewById(R.id.player_control_play_pause_replay_button).getContentDescription());
  }

  @Test
  public void nextAndPreviousFollowTheQueue() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertFalse(overlay.findViewById(R.id.player_control_previous_button).isEnabled() && player.hasPrevious());
    String first = player.getCurrentItem().videoId;
    click(R.id.player_control_next_button);
    assertTrue(player.hasPrevious());
    click(R.id.player_control_previous_button);
    assertEquals(first, player.getCurrentItem().videoId);
  }

  @Test
  public void timeLabelsFollowPositionAndTitleShowsInFullscreen() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    idle(5000);
    tap(5);
    assertEquals("0:05", ((TextView) overlay.findViewById(R.id.time_bar_current_time)).getText().toString());
    assertEquals(player.getCurrentItem().getTitle(), ((TextView) overlay.findViewById(R.id.player_title)).getText().toString());
    assertTrue(shown(R.id.player_title));
    click(R.id.exit_fullscreen_button);
    assertTrue(shown(R.id.enter_fullscreen_button));
  }
}
