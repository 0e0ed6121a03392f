/*
 * Robolectric tests that open InternalMusicActivity on a browse deep link, start the page's queue
 * from its header, and then drive the player's MusicControlsOverlay with taps, clicks, key events
 * and dialog choices while checking the overlay's views and the PlaybackController's state. Time
 * moves only when a test calls idle, which advances the main looper's clock; that is how control
 * fades, playback position and track ends happen. Flags go into the "flags" shared preferences
 * before the activity starts. playTides switches to another catalog through a system property,
 * which the @After method clears after every test.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import java.time.Duration;

import org.junit.After;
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
  /**
   * Set by play; the helpers below that read overlay or player need play or playTides to have run
   * first.
   */
  private InternalMusicActivity activity;
  private MusicControlsOverlay overlay;
  private PlaybackController player;

  /**
   * The album page most tests use; nextIsDimmedAndDoesNothingAtTheEndOfTheQueue reaches its last
   * track after three next calls.
   */
  private void playAlbum() {
    play("ALB_sunrise");
  }

  /** Plays the page's tracks from its header's play button. */
  private void play(String browseId) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/" + browseId));
    // setup() takes the activity through create, start and resume, so the header's play button
    // exists before it is clicked.
    activity = Robolectric.buildActivity(InternalMusicActivity.class, intent).setup().get();
    activity.findViewById(R.id.play_specialty_button).performClick();
    // Letting 100 ms of posted work run is what makes the player page and its overlay available to
    // the two reads below.
    idle(100);
    overlay = activity.playerPage.overlayHost.overlay;
    player = activity.playerPage.player;
  }

  /**
   * Robolectric's main looper is paused, so posted and delayed tasks run only when this moves its
   * clock; every timed behaviour in these tests depends on it.
   */
  private static void idle(long millis) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * A down and an up 50 ms apart at height 10, handed straight to the overlay with no window
   * hit-testing; the trailing 10 ms idle runs whatever the tap posted, and two calls in a row act
   * as a double tap.
   */
  private void tap(float x) {
    long now = SystemClock.uptimeMillis();
    overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
    overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    idle(10);
  }

  /**
   * Only VISIBLE counts; INVISIBLE and GONE both read as hidden, and the view's parents are not
   * checked.
   */
  private boolean shown(int id) {
    return overlay.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /**
   * performClick calls the view's click listener directly rather than through touch dispatch, and
   * the 10 ms idle runs the work the click posted.
   */
  private void click(int id) {
    overlay.findViewById(id).performClick();
    idle(10);
  }

  @Test
  public void tapShowsControlsThatFadeAfterTimeoutAndTapHides() {
    // Controls start hidden after playback begins.
    playAlbum();
    assertFalse(shown(R.id.player_control_screen));
    tap(5);
    assertTrue(shown(R.id.player_control_screen));
    // 3 s without input is enough for a playing player's controls to fade.
    idle(3000);
    assertFalse(shown(R.id.player_control_screen));
    // The first tap brings the controls back and the second hides them; the 500 ms idle gives the
    // hide time to finish.
    tap(5);
    tap(5);
    idle(500);
    assertFalse(shown(R.id.player_control_screen));
  }

  @Test
  public void playPauseButtonDrivesPlayerInFullscreen() {
    playAlbum();
    // The play/pause button is hidden outside fullscreen, so fullscreen comes first.
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.player_control_play_pause_replay_button));
    // The content description names the action the button will take, so it reads "Pause" while
    // playing and "Play" once paused.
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
    // Holds when either the previous button is disabled or the player reports no previous track on
    // the first item.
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
    // Five seconds of looper time while playing put the position at 5 s, shown as "0:05".
    idle(5000);
    tap(5);
    assertEquals("0:05", ((TextView) overlay.findViewById(R.id.time_bar_current_time)).getText().toString());
    assertEquals(player.getCurrentItem().getTitle(), ((TextView) overlay.findViewById(R.id.player_title)).getText().toString());
    assertTrue(shown(R.id.player_title));
    click(R.id.exit_fullscreen_button);
    assertTrue(shown(R.id.enter_fullscreen_button));
  }

  /**
   * commit() writes synchronously, and every caller sets the flag before the activity starts.
   */
  private static void flag(String name) {
    RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE).edit()
        .putBoolean(name, true).commit();
  }

  /**
   * Picks a row in the most recently shown dialog; getChildAt needs that row already laid out in
   * the list, and the row index is passed as both position and id.
   */
  private static void choose(int item) {
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getListView().performItemClick(dialog.getListView().getChildAt(item), item, item);
    idle(10);
  }

  @Test
  public void keysShowControlsAndActiveOverlayKeepsThemUntilHidden() {
    playAlbum();
    // A media key shows the controls without any tap.
    overlay.onKeyDown(KeyEvent.KEYCODE_MEDIA_NEXT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
    assertTrue(shown(R.id.player_control_screen));
    overlay.setFullscreen(true);
    // In fullscreen, 3 s without input still fades the controls.
    idle(3000);
    assertFalse(shown(R.id.player_control_screen));
    // With the overlay active, the same 3 s leave the hide-controls button on screen until it is
    // clicked.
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
    // A next press starts the fade, so the controls are gone 500 ms later.
    assertFalse(shown(R.id.player_control_screen));
  }

  @Test
  public void seekButtonsStepBackTenAndForwardThirtyClamped() {
    flag("seek_buttons");
    playAlbum();
    click(R.id.enter_fullscreen_button);
    // Twenty seconds into the first track gives room for a 10 s step back.
    idle(20000);
    tap(5);
    assertTrue(shown(R.id.player_control_seek_forward_button));
    click(R.id.player_control_seek_backward_button);
    // 20 s minus 10 s gives about 10 s, within 1.5 s of tolerance.
    assertEquals(10000, player.getPositionMs(), 1500);
    idle(1000);
    click(R.id.player_control_seek_backward_button);
    idle(1000);
    click(R.id.player_control_seek_backward_button);
    // Trace: 10 s plus 1 s idle is 11, back to 1; plus 1 s is 2, and 2 minus 10 is clamped to 0.
    assertEquals(0, player.getPositionMs(), 1500);
    // Five seconds before the end plus 1 s of idle leaves 4 s; a 30 s step passes the end, so the
    // queue moves to the next track.
    player.seekTo(player.getDurationMs() - 5000);
    idle(1000);
    tap(5);
    click(R.id.player_control_seek_forward_button);
    assertEquals("Rooftop Coffee", player.getCurrentItem().getTitle());
  }

  @Test
  public void doubleTapOnTheRightSeeksForwardWithGestureSeek() {
    flag("gesture_seek");
    playAlbum();
    // Gives the overlay a 300 px width so that a tap at 290 is judged against a real size; unlaid
    // out, the width would be 0.
    overlay.layout(0, 0, 300, 160);
    tap(290);
    tap(290);
    // Two taps near the right edge from position 0 leave the player about 10 s in.
    assertEquals(10000, player.getPositionMs(), 1500);
  }

  @Test
  public void scrubbingTheTimeBarSeeks() {
    playAlbum();
    // A 1000 px wide bar makes x = 500 its midpoint.
    overlay.timeBar.layout(0, 0, 1000, 24);
    long now = SystemClock.uptimeMillis();
    overlay.timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 5, 0));
    overlay.timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 5, 0));
    // A touch at the midpoint seeks to half the duration, within 1 s.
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
    // Collapsing both leaves fullscreen and puts the watch-while layout in its minimized mode.
    assertEquals(PlayerLayoutType.MINIMIZED, activity.playerPage.watchWhileLayout.getMode());
  }

  @Test
  public void speedAndSleepTimerButtonsOpenTheirMenus() {
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.playback_rate_button));
    click(R.id.playback_rate_button);
    // Item 3 of the speed menu sets a rate of 1.25.
    choose(3);
    assertEquals(1.25f, player.getRate(), 0f);
    click(R.id.sleep_timer_button);
    // Item 1 of the sleep timer menu starts the timer; 15 minutes of looper time later playback
    // has stopped.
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
    // Item 0 of the overflow menu opens the speed menu, whose item 0 then sets a rate of 0.5.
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
    // The text button shows the current rate, "1x" at normal speed.
    assertEquals("1x", ((TextView) overlay.findViewById(R.id.playback_rate_text_button)).getText().toString());
    click(R.id.playback_rate_text_button);
    // Item 5 of the speed menu sets a rate of 2, and the button's text follows it as "2x".
    choose(5);
    assertEquals(2f, player.getRate(), 0f);
    assertEquals("2x", text(R.id.playback_rate_text_button));
  }

  @Test
  public void rewindAndFastForwardShowUnderTouchExploration() {
    // Touch exploration is switched on through the accessibility manager's shadow before the
    // activity starts.
    AccessibilityManager accessibility = (AccessibilityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACCESSIBILITY_SERVICE);
    ((ShadowAccessibilityManager) Shadow.extract(accessibility)).setTouchExplorationEnabled(true);
    playAlbum();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.player_control_rewind_button));
    idle(15000);
    click(R.id.player_control_rewind_button);
    // Fifteen seconds in, one rewind leaves about 5 s, a 10 s step.
    assertEquals(5000, player.getPositionMs(), 1500);
    // Under touch exploration the controls stay shown after the rewind press.
    assertTrue(shown(R.id.player_control_screen));
  }

  @Test
  public void timesAreClampedToTheDurationAndAllZeroUpdatesDropped() {
    playAlbum();
    // 125 000 ms of position against a 120 000 ms duration is shown clamped to the duration,
    // "2:00".
    overlay.setTimes(125000, 0, 120000, 0);
    assertEquals("2:00", ((TextView) overlay.findViewById(R.id.time_bar_current_time)).getText().toString());
    // An update whose values are all zero is dropped, so the total time stays at "2:00" rather
    // than being reset.
    overlay.setTimes(0, 0, 0, 0);
    assertEquals("2:00", ((TextView) overlay.findViewById(R.id.time_bar_total_time)).getText().toString());
  }

  private String text(int id) {
    return ((TextView) overlay.findViewById(id)).getText().toString();
  }

  /** The harbour page's first track fails to load twice; the next is live, the last an offline live stream. */
  @Test
  public void streamThatFailsToLoadShowsTheErrorAndRetryPlaysIt() {
    // The first load fails, so the player starts in a recoverable error with the error panel
    // shown.
    play("PL_live");
    assertEquals(PlaybackStatus.RECOVERABLE_ERROR, player.getStatus());
    assertTrue(shown(R.id.music_playback_error_root));
    assertEquals("Playback error", text(R.id.playback_error_message));
    // The first retry is the second failure, so the error panel stays; the second retry plays.
    click(R.id.playback_error_retry);
    assertTrue(shown(R.id.music_playback_error_root));
    click(R.id.playback_error_retry);
    assertEquals(PlaybackStatus.PLAYING, player.getStatus());
    assertFalse(shown(R.id.music_playback_error_root));
  }

  @Test
  public void inAnErrorTapsAreIgnoredAndAKeyButTheDpadRetries() {
    play("PL_live");
    // In the error state a tap does not show the controls.
    tap(5);
    assertFalse(shown(R.id.player_control_screen));
    // DPAD_LEFT does not count as a retry: had it retried, it would have used up the second
    // failure and the first ENTER would already play.
    overlay.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
    idle(10);
    overlay.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    idle(10);
    assertEquals(PlaybackStatus.RECOVERABLE_ERROR, player.getStatus());
    overlay.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    idle(10);
    assertEquals(PlaybackStatus.PLAYING, player.getStatus());
  }

  @Test
  public void liveStreamShowsTheLiveLabelWithoutDurationAndItJumpsToTheLiveHead() {
    play("PL_live");
    // The page's second track is the live one.
    player.next();
    click(R.id.enter_fullscreen_button);
    idle(2000);
    tap(5);
    assertTrue(shown(R.id.live_label));
    // A live stream shows no total time.
    assertEquals("", text(R.id.time_bar_total_time));
    click(R.id.live_label);
    // The live label seeks to the live head, where the position is within 1 s of the reported
    // duration.
    assertEquals(player.getDurationMs(), player.getPositionMs(), 1000);
  }

  @Test
  public void offlineLiveStreamShowsTheSlateOverTheTimeBarUntilTheNextTrack() {
    play("PL_live");
    // Two next calls reach the third track, the offline live stream.
    player.next();
    player.next();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.live_stream_offline_slate));
    assertEquals("This live stream is offline", text(R.id.live_stream_offline_slate_content));
    // The offline slate takes the time bar's place, so the bar is not VISIBLE.
    assertFalse(overlay.timeBar.getVisibility() == View.VISIBLE);
    // Going back to the live track and letting 3 s pass brings back the time bar and removes the
    // slate.
    player.previous();
    idle(3000);
    tap(5);
    assertFalse(shown(R.id.live_stream_offline_slate));
    assertTrue(overlay.timeBar.getVisibility() == View.VISIBLE);
  }

  @Test
  public void theTracksCoverShowsOverThePlayer() {
    playAlbum();
    assertTrue(shown(R.id.player_thumbnail));
    // The cover view shows a loaded drawable rather than being empty.
    assertTrue(((ImageView) overlay.findViewById(R.id.player_thumbnail)).getDrawable() != null);
  }

  @Test
  public void outsideFullscreenOnlyTheFullscreenButtonShowsAndPausedFullscreenControlsStay() {
    playAlbum();
    // Outside fullscreen a tap shows the enter-fullscreen button but not the play/pause button,
    // the title or the overflow button.
    tap(5);
    assertTrue(shown(R.id.enter_fullscreen_button));
    assertFalse(shown(R.id.player_control_play_pause_replay_button));
    assertFalse(shown(R.id.player_title));
    assertFalse(shown(R.id.player_overflow_button));
    click(R.id.enter_fullscreen_button);
    tap(5);
    // After this click the player is paused, and 5 s of idle leave the play/pause button shown,
    // unlike the 3 s fade while playing.
    click(R.id.player_control_play_pause_replay_button);
    idle(5000);
    assertTrue(shown(R.id.player_control_play_pause_replay_button));
  }

  @Test
  public void nextIsDimmedAndDoesNothingAtTheEndOfTheQueue() {
    playAlbum();
    // Three next calls reach the last of the album's four tracks.
    player.next();
    player.next();
    player.next();
    String last = player.getCurrentItem().videoId;
    click(R.id.enter_fullscreen_button);
    tap(5);
    View next = overlay.findViewById(R.id.player_control_next_button);
    // At the end of the queue the next button stays visible but is disabled and drawn with alpha
    // below 1.
    assertTrue(next.getVisibility() == View.VISIBLE && !next.isEnabled() && next.getAlpha() < 1f);
    // performClick reaches the listener even on a disabled view, so this checks that the press
    // leaves the queue on the last track.
    click(R.id.player_control_next_button);
    assertEquals(last, player.getCurrentItem().videoId);
  }

  @Test
  public void seekButtonsHideWhereTheStreamCannotSeek() {
    flag("seek_buttons");
    play("PL_live");
    player.next();
    click(R.id.enter_fullscreen_button);
    tap(5);
    assertTrue(shown(R.id.player_control_play_pause_replay_button));
    // On the live track, which cannot seek, both seek buttons are hidden while play/pause is
    // shown.
    assertFalse(shown(R.id.player_control_seek_forward_button));
    assertFalse(shown(R.id.player_control_seek_backward_button));
  }

  @After
  public void clearCatalog() {
    // Runs after every test so a catalog chosen by playTides cannot carry over to later tests in
    // the same JVM.
    System.clearProperty("music.catalog");
  }

  /** Plays the tide page of the test catalog: a 48 s track, then a 30 s one. */
  private void playTides() {
    // Set before play starts the activity, so the pages come from the test catalog resource.
    System.setProperty("music.catalog", "/catalog-player.json");
    play("PL_tides");
    // Fullscreen comes first because the controls these tests press show only there.
    click(R.id.enter_fullscreen_button);
  }

  /** A touch at the middle of the view, as the window hands it on. */
  private void touch(int id) {
    View view = overlay.findViewById(id);
    int[] at = new int[2];
    // Window coordinates of the view's top-left corner; adding half its size gives its centre.
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    // Dispatching from the decor view sends the touch through normal hit-testing, unlike tap, so
    // the view must be the one on top at that point.
    View root = activity.getWindow().getDecorView();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle(10);
  }

  @Test
  public void anEndedTrackPlaysTheNextAndTheLastEndsWithReplay() {
    playTides();
    // The first track is 48 s long, so 48 s of idle end it and the second track, "Flood", plays.
    idle(48000);
    assertEquals("Flood", player.getCurrentItem().getTitle());
    idle(30000);
    // After Flood's 30 s the queue has ended, and the overlay shows its button as Replay.
    assertTrue(overlay.isShown() && shown(R.id.player_control_play_pause_replay_button));
    assertEquals("Replay", overlay.findViewById(R.id.player_control_play_pause_replay_button).getContentDescription());
    click(R.id.player_control_play_pause_replay_button);
    assertEquals(PlaybackStatus.PLAYING, player.getStatus());
    // Replay starts playback again from 0, within 100 ms.
    assertEquals(0, player.getPositionMs(), 100);
  }

  @Test
  public void previousOnTheFirstTrackStartsItAgain() {
    playTides();
    idle(5000);
    tap(5);
    // On the first track, previous restarts it: the title stays "Ebb" and the position goes back
    // to about 0.
    click(R.id.player_control_previous_button);
    assertEquals("Ebb", player.getCurrentItem().getTitle());
    assertEquals(0, player.getPositionMs(), 100);
  }

  @Test
  public void seekWhilePausedMovesTheTimeLabelAtOnce() {
    flag("seek_buttons");
    playTides();
    idle(25000);
    tap(5);
    // This click pauses the player 25 s into the track.
    click(R.id.player_control_play_pause_replay_button);
    click(R.id.player_control_seek_backward_button);
    // While paused the label moves at once with no playback idle: 25 s minus 10 s reads "0:15".
    assertEquals("0:15", text(R.id.time_bar_current_time));
    click(R.id.player_control_seek_backward_button);
    // Another step back takes 15 s to 5 s, "0:05".
    assertEquals("0:05", text(R.id.time_bar_current_time));
  }

  @Test
  public void theTimeBarLiesOverItsRowAndTheCollapseButtonCollapses() {
    playTides();
    tap(5);
    // The centre of the row's reference view is where the time bar lies, so a touch there seeks to
    // about half of the 48 s track, 24 s.
    touch(R.id.time_bar_reference_view);
    assertEquals(24000, player.getPositionMs(), 2000);
    // A real touch on the collapse button reaches it, so nothing on top covers it, and the player
    // minimizes.
    touch(R.id.player_collapse_button);
    assertEquals(PlayerLayoutType.MINIMIZED, activity.playerPage.watchWhileLayout.getMode());
  }
}
