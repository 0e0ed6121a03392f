package com.google.android.apps.youtube.music.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadow.api.Shadow;
import android.view.accessibility.AccessibilityManager;

import unnamed.MusicControlsOverlay;
import unnamed.PlaybackController;
import unnamed.PlaybackStatus;
import unnamed.PlayerLayoutType;
import unnamed.SleepTimerStatus;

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

  private static void flag(String name) {
    RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE).edit()
        .putBoolean(name, true).commit();
  }

  private static void choose(int item) {
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getListView().performItemClick(dialog.getListView().getChildAt(item), item, item);
    idle(10);
  }

  @Test
  public void keysShowControlsAndActiveOverlayKeepsThemUntilHidden() {
    playAlbum();
    overlay.onKeyDown(KeyEvent.KEYCODE_MEDIA_NEXT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
    assertTrue(shown(R.id.player_control_screen));
    overlay.setFullscreen(true);
    idle(3000);
    assertFalse(shown(R.id.player_control_screen));
    overlay.setOverlayActive(true);
    idle(3000);
    assertTrue(shown(R.id.hide_controls_button));
    click(R.id.hide_controls_button);
    idle(500);
    assertFalse(shown(R.id.player_control_screen));
  }

  @Test
  public void nextPressFadesTheControls() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    click(R.id.player_control_next_button);
    idle(500);
    assertFalse(shown(R.id.player_control_screen));
  }

  @Test
  public void seekButtonsStepBackTenAndForwardThirtyClamped() {
    flag("seek_buttons");
    playAlbum();
    click(R.id.enter_fullscreen_button);
    idle(20000);
    tap(5);
    assertTrue(shown(R.id.player_control_seek_forward_button));
    click(R.id.player_control_seek_backward_button);
    assertEquals(10000, player.getPositionMs(), 1500);
    idle(1000);
    click(R.id.player_control_seek_backward_button);
    idle(1000);
    click(R.id.player_control_seek_backward_button);
    assertEquals(0, player.getPositionMs(), 1500);
    player.seekTo(player.getDurationMs() - 5000);
    idle(1000);
    tap(5);
    click(R.id.player_control_seek_forward_button);
    assertEquals(player.getDurationMs(), player.getPositionMs());
  }

  @Test
  public void doubleTapOnTheRightSeeksForwardWithGestureSeek() {
    flag("gesture_seek");
    playAlbum();
    overlay.layout(0, 0, 300, 160);
    tap(290);
    tap(290);
    assertEquals(10000, player.getPositionMs(), 1500);
  }

  @Test
  public void scrubbingTheTimeBarSeeks() {
    playAlbum();
    overlay.timeBar.layout(0, 0, 1000, 24);
    long now = SystemClock.uptimeMillis();
    overlay.timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 5, 0));
    overlay.timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 5, 0));
    assertEquals(player.getDurationMs() / 2, player.getPositionMs(), 1000);
  }

  @Test
  public void collapseLeavesFullscreenAndMinimizesThePlayer() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.player_collapse_button));
    click(R.id.player_collapse_button);
    assertFalse(overlay.isFullscreen);
    assertEquals(PlayerLayoutType.MINIMIZED, activity.playerPage.watchWhileLayout.getMode());
  }

  @Test
  public void speedAndSleepTimerButtonsOpenTheirMenus() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.playback_rate_button));
    click(R.id.playback_rate_button);
    choose(3);
    assertEquals(1.25f, player.getRate(), 0f);
    click(R.id.sleep_timer_button);
    choose(1);
    assertEquals(SleepTimerStatus.ACTIVE, activity.playerPage.overlayHost.sleepTimer.getStatus());
    idle(15 * 60000);
    assertFalse(player.isPlaying());
  }

  @Test
  public void overflowMenuOpensTheSpeedMenu() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    click(R.id.player_overflow_button);
    choose(0);
    choose(0);
    assertEquals(0.5f, player.getRate(), 0f);
  }

  @Test
  public void speedTextButtonShowsTheRateAndOpensTheSpeedMenu() {
    flag("playback_rate_text_button");
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertEquals("1x", ((TextView) overlay.findViewById(R.id.playback_rate_text_button)).getText().toString());
    click(R.id.playback_rate_text_button);
    choose(5);
    assertEquals(2f, player.getRate(), 0f);
  }

  @Test
  public void rewindAndFastForwardShowUnderTouchExploration() {
    AccessibilityManager accessibility = (AccessibilityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACCESSIBILITY_SERVICE);
    ((ShadowAccessibilityManager) Shadow.extract(accessibility)).setTouchExplorationEnabled(true);
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.player_control_rewind_button));
    idle(15000);
    click(R.id.player_control_rewind_button);
    assertEquals(5000, player.getPositionMs(), 1500);
    assertTrue(shown(R.id.player_control_screen));
  }

  @Test
  public void timesAreClampedToTheDurationAndAllZeroUpdatesDropped() {
    playAlbum();
    overlay.setTimes(125000, 0, 120000, 0);
    assertEquals("2:00", ((TextView) overlay.findViewById(R.id.time_bar_current_time)).getText().toString());
    overlay.setTimes(0, 0, 0, 0);
    assertEquals("2:00", ((TextView) overlay.findViewById(R.id.time_bar_total_time)).getText().toString());
  }
}
