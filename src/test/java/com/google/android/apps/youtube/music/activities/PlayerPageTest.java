package com.google.android.apps.youtube.music.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MdxSession;
import unnamed.PlaybackController;
import unnamed.PlayerConfigImpl;
import unnamed.PlayerLayoutType;
import unnamed.WatchEndpoint;

@RunWith(RobolectricTestRunner.class)
public class PlayerPageTest {
  /**
   * Kept so a test can drive the lifecycle by hand, as the shuffle test does with pause, stop,
   * start and resume.
   */
  private ActivityController<InternalMusicActivity> controller;
  private InternalMusicActivity activity;
  /**
   * Taken from activity.playerPage right after setup; every lookup made by view, text, badges and
   * background goes through its watchWhileLayout.
   */
  private PlayerPageFactory page;

  private void open(String browseId) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/" + browseId));
    // setup() takes the activity through create, start and resume before the page is read.
    controller = Robolectric.buildActivity(InternalMusicActivity.class, intent).setup();
    activity = controller.get();
    page = activity.playerPage;
    // Without this, loading that finishes after setup could still be pending when the first
    // assertion runs.
    settle();
  }

  /** Opens the album and plays it with the header's play button. */
  private void playAlbum() {
    open("ALB_sunrise");
    // Looked up on the activity rather than through view, because this button sits in the browse
    // page header and not in the player layout.
    activity.findViewById(R.id.play_specialty_button).performClick();
    settle();
  }

  /** Opens a page of the test catalog catalog-queue.json. */
  private void openOwn(String browseId) {
    // Set before open builds the activity, so the activity is launched with this value in place;
    // clearCatalog removes it after each test.
    System.setProperty("music.catalog", "/catalog-queue.json");
    open(browseId);
  }

  @After
  public void clearCatalog() {
    System.clearProperty("music.catalog");
    System.clearProperty("music.mini_player_color");
  }

  private static void settle() {
    // quiet counts consecutive passes that found the looper idle and drops back to 0 whenever work
    // was pending; the loop ends after five quiet passes in a row. For example, if a task is
    // posted during pass 3, the count restarts and five more quiet passes are needed.
    for (int quiet = 0; quiet < 5; ) {
      quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
      // Each pass moves the looper clock 100 ms forward, so delayed messages also run. The 20 ms
      // real sleep that follows gives other threads time to post their results.
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // An interruption fails the test rather than letting it go on with the page only partly
        // settled.
        throw new AssertionError(e);
      }
    }
  }

  /** The page's own view; the controls overlay over the artwork holds some of the same ids. */
  private <T extends View> T view(int id) {
    // An id that exists in both the controls overlay and the page resolves to the overlay copy.
    // Only when the overlay has no such view does the search fall back to the whole layout.
    T control = page.watchWhileLayout.findViewById(R.id.music_playback_controls).findViewById(id);
    return control != null ? control : page.watchWhileLayout.findViewById(id);
  }

  private String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  /**
   * Joins the text of every child in order, so "E" means one child labelled E and an empty
   * container gives "". Every child must be a TextView, or the cast throws.
   */
  private String badges(int id) {
    ViewGroup container = view(id);
    StringBuilder texts = new StringBuilder();
    for (int i = 0; i < container.getChildCount(); i++) {
      texts.append(((TextView) container.getChildAt(i)).getText());
    }
    return texts.toString();
  }

  private int background(int id) {
    // Returns the ARGB colour of a ColorDrawable background; 0 means fully transparent. Any other
    // background type makes the cast throw.
    return ((ColorDrawable) view(id).getBackground()).getColor();
  }

  @Test
  public void playButtonOpensThePlayerWithTheTrackTextsAndBadges() {
    open("ALB_sunrise");
    // The player stays hidden until something starts playback.
    assertEquals(View.GONE, page.watchWhileLayout.getVisibility());
    activity.findViewById(R.id.play_specialty_button).performClick();
    settle();
    assertEquals(View.VISIBLE, page.watchWhileLayout.getVisibility());
    assertEquals(PlayerLayoutType.MAXIMIZED_NOW_PLAYING, page.watchWhileLayout.getMode());
    assertEquals("First Light", text(R.id.title));
    assertEquals("The Morning Band", text(R.id.artist));
    assertEquals("First Light", text(R.id.mini_player_title));
    assertEquals("The Morning Band", text(R.id.mini_player_subtitle));
    // The first track carries no badges, so both badge helpers are expected to return "".
    assertEquals("", badges(R.id.subtitle_badges_container));

    // No settle follows this click, so the title and badge updates must happen synchronously
    // within the click.
    view(R.id.player_control_next_button).performClick();
    assertEquals("Rooftop Coffee", text(R.id.title));
    assertEquals("Rooftop Coffee", text(R.id.mini_player_title));
    assertEquals("E", badges(R.id.subtitle_badges_container));
    assertEquals("E", badges(R.id.mini_player_subtitle_badges_container));
  }

  @Test
  public void backgroundsFollowTheAlbumColoursAndTheLayout() {
    playAlbum();
    assertEquals(0xFF4A2210, background(R.id.player_page_background));
    // While the page is maximized, the bottom sheet is expected to be transparent.
    assertEquals(0, background(R.id.mpp_player_bottom_sheet));

    // Tapping the sheet is expected to switch the layout to the up-next mode, which gives the
    // sheet its own colour.
    view(R.id.mpp_player_bottom_sheet).performClick();
    settle();
    assertEquals(PlayerLayoutType.UP_NEXT_EXPANDED, page.watchWhileLayout.getMode());
    assertEquals(0xFF6B3418, background(R.id.mpp_player_bottom_sheet));

    // The mode is set directly rather than through a gesture. In the minimized layout the sheet
    // turns transparent again and the page and mini player share one colour.
    page.watchWhileLayout.setMode(PlayerLayoutType.MINIMIZED);
    settle();
    assertEquals(0xFF212121, background(R.id.mini_player));
    assertEquals(0, background(R.id.mpp_player_bottom_sheet));
    assertEquals(0xFF212121, background(R.id.player_page_background));
  }

  @Test
  public void miniPlayerTakesTheAlbumColourOnceItsOptionIsOn() {
    playAlbum();
    // The option is switched on after playback has started but before the mode change, so the mini
    // player colour must be read when the layout changes rather than only at startup.
    System.setProperty("music.mini_player_color", "true");
    page.watchWhileLayout.setMode(PlayerLayoutType.MINIMIZED);
    settle();
    assertEquals(0xFFB3541E, background(R.id.mini_player));
  }

  @Test
  @Config(qualifiers = "sw600dp")
  public void tabletsTintTheSheetWithTheMaximizedPage() {
    playAlbum();
    assertEquals(0xFF6B3418, background(R.id.mpp_player_bottom_sheet));
  }

  @Test
  public void shuffleLoopAndSpeedActOnThePlayerWhileStarted() {
    playAlbum();
    PlaybackController player = page.player;
    view(R.id.playback_queue_shuffle_button_view).performClick();
    // Turning shuffle on must leave the current track in place.
    assertTrue(player.isShuffled());
    assertEquals("First Light", player.getCurrentItem().getTitle());
    assertEquals(View.VISIBLE,
        view(R.id.playback_queue_shuffle_button_view).findViewById(R.id.playback_control_indicator).getVisibility());
    view(R.id.playback_queue_loop_button_view).performClick();
    assertEquals(PlaybackController.LOOP_ALL, player.getLoopMode());
    assertEquals("Loop all", view(R.id.queue_loop).getContentDescription());
    assertEquals("1x", text(R.id.playback_rate_text_button));
    view(R.id.playback_rate_text_button).performClick();
    // One click moves the rate from 1x to 1.25x; the label text follows.
    assertEquals(1.25f, player.getRate(), 0f);
    assertEquals("1.25x", text(R.id.playback_rate_text_button));

    // While the activity is stopped, a click is expected to do nothing: shuffle stays on even
    // though a working toggle would turn it off.
    controller.pause().stop();
    view(R.id.playback_queue_shuffle_button_view).performClick();
    assertTrue(player.isShuffled());
    // After start and resume the same click toggles again, and the rate resumes stepping from
    // 1.25x to 1.5x.
    controller.start().resume();
    view(R.id.playback_queue_shuffle_button_view).performClick();
    assertFalse(player.isShuffled());
    view(R.id.playback_rate_text_button).performClick();
    assertEquals("1.5x", text(R.id.playback_rate_text_button));
  }

  @Test
  public void playPauseAndNavigationButtonsFollowThePlayerFlags() {
    playAlbum();
    assertEquals("Pause", view(R.id.player_control_play_pause_replay_button).getContentDescription());
    // The first track has no previous track, so the previous button starts disabled.
    assertFalse(view(R.id.player_control_previous_button).isEnabled());
    // Pausing from the mini player must update the play/pause button in both places.
    view(R.id.mini_player_play_pause_replay_button).performClick();
    assertFalse(page.player.isPlaying());
    assertEquals("Play", view(R.id.player_control_play_pause_replay_button).getContentDescription());
    assertEquals("Play", view(R.id.mini_player_play_pause_replay_button).getContentDescription());
    // Three clicks move from the first track to the fourth one, Pigeons. At that point next is
    // disabled, and turning on looping enables it again.
    for (int i = 0; i < 3; i++) {
      view(R.id.player_control_next_button).performClick();
    }
    assertEquals("Pigeons", text(R.id.title));
    assertTrue(view(R.id.player_control_previous_button).isEnabled());
    assertFalse(view(R.id.player_control_next_button).isEnabled());
    view(R.id.playback_queue_loop_button_view).performClick();
    assertTrue(view(R.id.player_control_next_button).isEnabled());
  }

  @Test
  public void castSessionShowsItsStatusAndTheMiniPlayerSubtitle() {
    playAlbum();
    assertEquals(View.GONE, view(R.id.container_text).getVisibility());
    // While a session is connecting or playing, the mini player title joins the title and artist
    // with " • " and its subtitle shows the session status.
    page.castSessions.connect(new MdxSession("Living Room TV"));
    assertEquals(View.VISIBLE, view(R.id.container_text).getVisibility());
    assertEquals("Connecting to Living Room TV", text(R.id.container_text));
    assertEquals("First Light • The Morning Band", text(R.id.mini_player_title));
    assertEquals("Connecting to Living Room TV", text(R.id.mini_player_subtitle));
    // State 1 switches both texts to "Playing on"; state 2 hides the status line and restores the
    // plain title and artist.
    page.castSessions.setState(1);
    assertEquals("Playing on Living Room TV", text(R.id.container_text));
    assertEquals("Playing on Living Room TV", text(R.id.mini_player_subtitle));

    page.castSessions.setState(2);
    assertEquals(View.GONE, view(R.id.container_text).getVisibility());
    assertEquals("First Light", text(R.id.mini_player_title));
    assertEquals("The Morning Band", text(R.id.mini_player_subtitle));
    page.castSessions.disconnect();
    assertEquals(View.GONE, view(R.id.container_text).getVisibility());
  }

  @Test
  public void castChipMarginsFollowAudioOrVideo() {
    playAlbum();
    // Each expected pixel value is Math.round(dp * density). At density 1, for example, 16 dp
    // gives 16 px, and at density 2 it gives 32 px.
    float density = activity.getResources().getDisplayMetrics().density;
    // This LayoutParams instance is read once and then checked again after later clicks, so those
    // checks pass only if the page changes the margins on this same instance.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view(R.id.mdx_chip_cloud_chip).getLayoutParams();
    assertEquals(Math.round(16 * density), params.leftMargin);
    assertEquals(Math.round(8 * density), params.rightMargin);
    // The second track moves the chip to 24/24/12 dp margins. The audio/video pill then brings the
    // left margin back to 16 dp.
    view(R.id.player_control_next_button).performClick();
    assertEquals(Math.round(24 * density), params.leftMargin);
    assertEquals(Math.round(24 * density), params.rightMargin);
    assertEquals(Math.round(12 * density), params.bottomMargin);
    view(R.id.audio_video_switch_pill).performClick();
    assertEquals(Math.round(16 * density), params.leftMargin);
  }

  @Test
  public void likeButtonShowsTheLabelsSentThroughTheActionBarClient() {
    playAlbum();
    TextView like = view(R.id.like_button);
    assertTrue(like.isEnabled());
    // The like button shows the count as its text, and its content description joins that count
    // with the word "likes".
    assertEquals("1.2K", like.getText().toString());
    assertEquals("1.2K likes", like.getContentDescription());
    assertEquals("Dislike", view(R.id.dislike_button).getContentDescription());
    view(R.id.player_control_next_button).performClick();
    // On the next track the like button has no count: its text is empty and its description is
    // just "Like".
    assertEquals("", like.getText().toString());
    assertEquals("Like", like.getContentDescription());
  }

  @Test
  public void hiddenLikeCountsSendOnlyThePlainLabel() {
    // commit() writes the flag synchronously into the "flags" preferences before the activity
    // starts.
    RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE)
        .edit().putBoolean("hide_like_counts", true).commit();
    playAlbum();
    assertEquals("", ((TextView) view(R.id.like_button)).getText().toString());
    assertEquals("Like", view(R.id.like_button).getContentDescription());
  }

  @Test
  public void playerTakesItsConfigAndSkipsUnplayableTracks() {
    open("PL_device");
    // Casting to PlayerConfigImpl lets the test read the config fields that the player was built
    // with.
    PlayerConfigImpl config = (PlayerConfigImpl) page.player.config;
    assertTrue(config.onesieEnabled);
    assertTrue(config.enableRawCcSupport && config.enableVss2StatsTracking && config.enableVss2UserPresenceTracking);
    assertFalse(config.enableLegacyHeartbeatFlow);
    assertEquals(10, config.maximumConsecutiveSkippedUnplayableVideos);
    // Starts playback at v_dev_01. A single next click then lands on v_dev_03, so v_dev_02 must
    // have been skipped.
    activity.commandRouter.execute(new WatchEndpoint("PL_device", "v_dev_01", false));
    view(R.id.player_control_next_button).performClick();
    assertEquals("v_dev_03", page.player.getCurrentItem().videoId);
  }

  @Test
  public void radioShowsTheStartToastOrTheErrorToast() {
    open("ALB_sunrise");
    // Radio is started from the header's radio button, and the test expects a "Starting radio"
    // toast and the first track in the player.
    activity.findViewById(R.id.radio_specialty_button).performClick();
    settle();
    assertEquals("Starting radio", ShadowToast.getTextOfLatestToast());
    assertEquals("First Light", text(R.id.title));
    // A WatchEndpoint with a video id the catalog doesn't contain must produce the error toast and
    // leave the current track playing.
    activity.commandRouter.execute(new WatchEndpoint("ALB_sunrise", "v_unknown", true));
    settle();
    assertEquals("Couldn't start radio", ShadowToast.getTextOfLatestToast());
    assertEquals("First Light", text(R.id.title));
  }

  @Test
  public void joinRequestShowsTheDialogAndJoinReachesTheCall() {
    playAlbum();
    // The join request shows its dialog only after the looper runs, hence the settle before
    // reading the dialog.
    page.coWatchSession.requestJoin();
    settle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Your call wants to listen to music together."));
    // The controller is expected to keep a reference to the very dialog that is showing.
    assertSame(dialog, page.coWatchController.dialog.get());
    // Pressing the positive button must join the session.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    assertTrue(page.coWatchSession.isJoined());
  }

  @Test
  public void castButtonHintShowsOnceWhenThePageIsMaximized() {
    playAlbum();
    // The hint popup appears by itself once the page opens maximized after playAlbum.
    assertNotNull(page.overlayManager.lastPopup);
    assertTrue(page.overlayManager.lastPopup.isShowing());
    assertEquals("Play this song on your TV", ((TextView) page.overlayManager.lastPopup.getContentView()).getText());
    // A tap on the popup's content dismisses it. Playing a track again afterwards must not show it
    // a second time.
    page.overlayManager.lastPopup.getContentView().performClick();
    assertFalse(page.overlayManager.lastPopup.isShowing());
    activity.commandRouter.execute(new WatchEndpoint("ALB_sunrise", "v_sun_01", false));
    settle();
    assertFalse(page.overlayManager.lastPopup.isShowing());
  }

  @Test
  public void nextTrackWithoutBadgesClearsThePreviousBadges() {
    openOwn("PL_commute");
    activity.findViewById(R.id.play_specialty_button).performClick();
    settle();
    // In this catalog the first track of PL_commute carries an "E" badge and the second track
    // carries none.
    assertEquals("E", badges(R.id.subtitle_badges_container));
    view(R.id.player_control_next_button).performClick();
    assertEquals("Side Street", text(R.id.title));
    // Both the page's badge container and the mini player's container must be emptied, not left
    // holding the earlier "E".
    assertEquals("", badges(R.id.subtitle_badges_container));
    assertEquals("", badges(R.id.mini_player_subtitle_badges_container));
  }

  @Test
  public void castChipHasTheAudioMarginsWhenAnAudioTrackPlaysFirst() {
    openOwn("PL_commute");
    activity.findViewById(R.id.play_specialty_button).performClick();
    settle();
    float density = activity.getResources().getDisplayMetrics().density;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view(R.id.mdx_chip_cloud_chip).getLayoutParams();
    // When the first track played gets the 24/24/12 dp margins, they apply from the start, not
    // only after switching tracks.
    assertEquals(Math.round(24 * density), params.leftMargin);
    assertEquals(Math.round(24 * density), params.rightMargin);
    assertEquals(Math.round(12 * density), params.bottomMargin);
  }

  @Test
  public void pageWithNoTracksHasNoPlayOrRadioButton() {
    openOwn("PL_empty");
    // Read through the activity because the page is never played and the player is never shown.
    assertEquals("Nothing Yet", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    // With no tracks on the page, the container for the play and radio buttons is hidden.
    assertEquals(View.GONE, activity.findViewById(R.id.specialty_buttons_container).getVisibility());
  }
}
