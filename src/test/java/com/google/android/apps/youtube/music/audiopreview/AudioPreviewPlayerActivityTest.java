/*
 * Robolectric tests for AudioPreviewPlayerActivity, which is launched with an ACTION_VIEW intent
 * on an audio URI. The class-level config installs AudioRetrieverShadow, and setUp calls
 * AudioDevice.install before each test. open grants READ_MEDIA_AUDIO when asked to, copies a
 * resource path through AudioDevice.copy unless it is already a URI, builds the activity and
 * drains the looper. Tests then read the activity's peer, which holds the media player, the
 * duration and the time-bar state. await polls for results that arrive asynchronously, and run
 * moves the looper clock so playback progress and completion happen in simulated time.
 */
package com.google.android.apps.youtube.music.audiopreview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import com.google.android.libraries.youtube.player.features.overlay.timebar.TimeBar;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreviewMediaPlayer;
import unnamed.host.AudioDevice;
import unnamed.host.AudioRetrieverShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioRetrieverShadow.class)
public class AudioPreviewPlayerActivityTest {
  /**
   * Kept so the rotation test can call recreate() on the same controller.
   */
  private ActivityController<AudioPreviewPlayerActivity> controller;

  @Before
  public void setUp() {
    AudioDevice.install();
  }

  private AudioPreviewPlayerActivity open(String resource, boolean granted) {
    if (granted) {
      // The permission is granted only when asked for. With false, the activity has to request it
      // itself, which the permission test relies on.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }
    Uri uri = resource.contains(":") ? Uri.parse(resource) : AudioDevice.copy(resource);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri)
        .setClass(RuntimeEnvironment.getApplication(), AudioPreviewPlayerActivity.class);
    controller = Robolectric.buildActivity(AudioPreviewPlayerActivity.class, intent).setup();
    // idle() runs only the tasks already due and does not move the clock, unlike run.
    shadowOf(getMainLooper()).idle();
    return controller.get();
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls up to 200 times, 10 ms apart, which is roughly two seconds of real time. It drains the
    // looper after each sleep, and a condition that is already true returns at once.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idle();
    }
    // The condition is checked once more, so a timeout fails the test here rather than in a later,
    // less clear assertion.
    assertTrue(condition.getAsBoolean());
  }

  private static String text(AudioPreviewPlayerActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static int albumArt(AudioPreviewPlayerActivity activity) {
    // Compares the resource id the drawable was created from, which lets tests tell the
    // placeholder cover from loaded artwork.
    return shadowOf(((ImageView) activity.findViewById(R.id.album_art)).getDrawable()).getCreatedFromResId();
  }

  private static String button(AudioPreviewPlayerActivity activity) {
    return activity.findViewById(R.id.play_pause_replay_button).getContentDescription().toString();
  }

  private static void run(long millis) {
    // Moves the looper clock forward and runs every task that falls due in that window, which
    // advances playback and the time bar.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void openingAFilePlaysItAndShowsItsTags() throws Exception {
    AudioPreviewPlayerActivity activity = open("audio/tagged.mp3", true);
    // The artist and the artwork are filled in asynchronously, so the test waits for each before
    // asserting.
    await(() -> !text(activity, R.id.artist_text_view).isEmpty());
    await(() -> albumArt(activity) != R.drawable.empty_state_cover_square);
    assertEquals("Morning Tone", text(activity, R.id.title_text_view));
    assertEquals("Test Quartet", text(activity, R.id.artist_text_view));
    // The duration is shown as minutes and seconds; "0:03" is the expected text for this file.
    assertEquals("0:03", text(activity, R.id.duration_text_view));
    assertEquals(View.GONE, activity.findViewById(R.id.loading_container).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.title_and_buttons_container).getVisibility());
    assertTrue(activity.peer.mediaPlayer.isPlaying());
    assertEquals("Pause", button(activity));
  }

  @Test
  public void aFileWithoutTagsShowsItsNameAndThePlaceholder() throws Exception {
    AudioPreviewPlayerActivity activity = open("audio/plain.mp3", true);
    // Without tags, the title falls back to the file name. The extra idle flushes any updates
    // still posted after the title appears.
    await(() -> !text(activity, R.id.title_text_view).isEmpty());
    shadowOf(getMainLooper()).idle();
    assertEquals("plain.mp3", text(activity, R.id.title_text_view));
    // With no artist, the artist text and its divider are hidden rather than left empty.
    assertEquals(View.GONE, activity.findViewById(R.id.artist_text_view).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.artist_duration_divider).getVisibility());
    assertEquals(R.drawable.empty_state_cover_square, albumArt(activity));
    assertTrue(activity.peer.mediaPlayer.isPlaying());
  }

  @Test
  public void theButtonPausesResumesAndReplaysAtTheEnd() {
    AudioPreviewPlayerActivity activity = open("audio/tagged.mp3", true);
    View button = activity.findViewById(R.id.play_pause_replay_button);
    button.performClick();
    assertFalse(activity.peer.mediaPlayer.isPlaying());
    assertEquals("Play", button(activity));
    button.performClick();
    assertTrue(activity.peer.mediaPlayer.isPlaying());
    // Five seconds is past the file's end (shown as 0:03), so playback completes. The button then
    // reads "Replay" and the bar sits at the full duration.
    run(5000);
    assertEquals("Replay", button(activity));
    assertEquals(activity.peer.durationMs, activity.peer.timeBarState.positionMs);
    button.performClick();
    assertTrue(activity.peer.mediaPlayer.isPlaying());
    // Replay starts from position 0 and plays again.
    assertEquals(0, activity.peer.timeBarState.positionMs);
  }

  @Test
  public void theTimeBarMovesAndSeeks() {
    AudioPreviewPlayerActivity activity = open("audio/tagged.mp3", true);
    run(1000);
    long moved = activity.peer.timeBarState.positionMs;
    // One second of simulated playback should move the bar at least 800 ms, which leaves 200 ms of
    // slack.
    assertTrue(moved >= 800);
    run(5000);
    TimeBar timeBar = activity.findViewById(R.id.time_bar);
    // A touch at a quarter of the bar's width is expected to seek to a quarter of the duration. If
    // durationMs were 3000, the target would be 750 and any position from 700 to 800 would pass.
    float x = timeBar.getWidth() * 0.25f;
    timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    // Pressing down on the bar pauses playback; lifting the finger performs the seek.
    assertFalse(activity.peer.mediaPlayer.isPlaying());
    timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    shadowOf(getMainLooper()).idle();
    long target = activity.peer.durationMs / 4;
    assertEquals(target, activity.peer.mediaPlayer.getCurrentPosition(), 50);
    // A seek after the end plays on from there, and the bar follows.
    assertTrue(activity.peer.mediaPlayer.isPlaying());
    run(1000);
    assertTrue(activity.peer.timeBarState.positionMs > target + 500);
  }

  @Test
  public void audioFocusAndNoisyOutputPauseAndDuck() {
    AudioPreviewPlayerActivity activity = open("audio/tagged.mp3", true);
    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    // The listener comes from the last focus request the activity made, so these calls reach the
    // activity's own handler.
    AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;
    PreviewMediaPlayer player = activity.peer.mediaPlayer;
    // A duck lowers the left volume to 0.1 and keeps playing. A transient loss pauses, and a
    // regained focus resumes at full volume.
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
    assertEquals(0.1f, shadowOf(player).getLeftVolume(), 0.001f);
    assertTrue(player.isPlaying());
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    assertFalse(player.isPlaying());
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    assertTrue(player.isPlaying());
    assertEquals(1f, shadowOf(player).getLeftVolume(), 0.001f);
    // After a permanent loss, regaining focus must not restart playback.
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    assertFalse(player.isPlaying());

    activity.findViewById(R.id.play_pause_replay_button).performClick();
    assertTrue(player.isPlaying());
    // The noisy-output broadcast arrives through the looper, hence the idle before checking that
    // playback paused.
    activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    shadowOf(getMainLooper()).idle();
    assertFalse(player.isPlaying());
    assertEquals("Play", button(activity));
  }

  @Test
  public void aFileThatCannotBeOpenedOrAPlayerErrorEndsWithAToast() {
    AudioPreviewPlayerActivity activity = open("file:///no/such/file.mp3", true);
    // A URI that cannot be opened ends with the file-error toast and finishes the activity.
    assertEquals(activity.getString(R.string.audio_preview_file_error), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());

    // Reset so that the toast checked below comes from the second activity, not the first.
    ShadowToast.reset();
    AudioPreviewPlayerActivity playing = open("audio/tagged.mp3", true);
    shadowOf(playing.peer.mediaPlayer).invokeErrorListener(1, 0);
    // A player error must show a toast of duration 0, which is Toast.LENGTH_SHORT, and finish the
    // activity.
    assertEquals(0, ShadowToast.getLatestToast().getDuration());
    assertTrue(playing.isFinishing());
  }

  @Test
  public void theReadPermissionGatesThePreview() {
    AudioPreviewPlayerActivity denied = open("audio/tagged.mp3", false);
    // Without the permission, the player layout is not inflated, so the time bar is absent.
    assertNull(denied.findViewById(R.id.time_bar));
    String[] asked = shadowOf(denied).getLastRequestedPermission().requestedPermissions;
    // The same request code, 103, is passed back to onRequestPermissionsResult below, and the
    // permission array captured here is reused for the second activity.
    assertEquals(103, shadowOf(denied).getLastRequestedPermission().requestCode);
    denied.onRequestPermissionsResult(103, asked, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(denied.getString(R.string.audio_preview_read_permission_error), ShadowToast.getTextOfLatestToast());
    // A denial shows the permission-error toast with duration 1, which is Toast.LENGTH_LONG, and
    // finishes the activity.
    assertEquals(1, ShadowToast.getLatestToast().getDuration());
    assertTrue(denied.isFinishing());

    AudioPreviewPlayerActivity granted = open("audio/tagged.mp3", false);
    // A grant delivered after launch must inflate the player and start playback once the looper
    // runs.
    granted.onRequestPermissionsResult(103, asked, new int[] {PackageManager.PERMISSION_GRANTED});
    shadowOf(getMainLooper()).idle();
    assertNotNull(granted.findViewById(R.id.time_bar));
    assertTrue(granted.peer.mediaPlayer.isPlaying());
  }

  @Test
  public void theLogoOpensTheMainActivity() {
    AudioPreviewPlayerActivity activity = open("audio/tagged.mp3", true);
    activity.findViewById(R.id.logo_button).performClick();
    // The logo is expected to start the main music activity, matched here by its class name.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.google.android.apps.youtube.music.activities.InternalMusicActivity",
        started.getComponent().getClassName());
  }

  @Test
  public void aRotationKeepsThePlayerItsPositionAndTheMovingBar() {
    AudioPreviewPlayerActivity activity = open("audio/tagged.mp3", true);
    run(1000);
    PreviewMediaPlayer player = activity.peer.mediaPlayer;
    controller.recreate();
    shadowOf(getMainLooper()).idle();
    AudioPreviewPlayerActivity recreated = controller.get();
    // recreate() gives a new activity instance, yet the test requires the same player object to
    // carry over, still playing.
    assertNotEquals(activity, recreated);
    assertSame(player, recreated.peer.mediaPlayer);
    assertTrue(player.isPlaying());
    long position = recreated.peer.timeBarState.positionMs;
    assertTrue(position >= 800);
    run(1000);
    // The bar on the new activity must keep advancing, by at least 800 ms in one more simulated
    // second.
    assertTrue(recreated.peer.timeBarState.positionMs >= position + 800);
  }
}
