package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import anddea.yrf.youtube.music.R;

import com.google.android.apps.youtube.music.activities.InternalMusicActivity;
import com.google.android.apps.youtube.music.player.indicator.RoundedPlayingIndicatorView;
import com.google.android.libraries.youtube.common.ui.FixedAspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** The play queue's rows in the player's up next tab, as the main start makes them. */
@RunWith(RobolectricTestRunner.class)
public class QueueRowsTest {
  /**
   * Set by play and read by nowPlaying and by the tests that look up views such as the snackbar or
   * the browse page list.
   */
  private InternalMusicActivity activity;

  /** Opens the page, plays it from its play button and opens the up next tab. */
  private RecyclerView play(String browseId) {
    activity = Robolectric.buildActivity(InternalMusicActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/" + browseId))).setup().get();
    settle();
    activity.findViewById(R.id.play_specialty_button).performClick();
    settle();
    // Tapping the bottom sheet opens the up next tab, whose list is returned.
    activity.findViewById(R.id.mpp_player_bottom_sheet).performClick();
    settle();
    return activity.findViewById(R.id.queue_list);
  }

  /** Plays a page of the test catalog catalog-queue.json and opens the up next tab. */
  private RecyclerView playOwn(String browseId) {
    System.setProperty("music.catalog", "/catalog-queue.json");
    return play(browseId);
  }

  @After
  public void clearCatalog() {
    System.clearProperty("music.catalog");
  }

  /** A finger dragged up or down over the list's rows from (x, y), in steps. */
  private static void scroll(RecyclerView list, float x, float y, float by) {
    // Sends one ACTION_DOWN at (x, y), then ten moves 16 ms apart that each cover a tenth of by,
    // then ACTION_UP at y + by. A negative by drags up; with by = -200, the moves go to y-20, y-40
    // and so on down to y-200.
    long down = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int step = 1; step <= 10; step++) {
      list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + by * step / 10, 0));
    }
    // The up event comes 176 ms after the down, one 16 ms step after the last move.
    list.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + by, 0));
    settle();
  }

  private static void settle() {
    // Same quiet-count loop as in the player page test: five idle observations in a row end it,
    // and any pending work restarts the count.
    for (int quiet = 0; quiet < 5; ) {
      quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
      shadowOf(getMainLooper()).idle();
      SystemClock.sleep(20);
    }
  }

  private static View row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
    // throws for rows off screen.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static PlaylistPanelVideoItemViewHolder presenter(RecyclerView list, int position) {
    // The holder must be a RowHolder whose presenter is a PlaylistPanelVideoItemViewHolder, or the
    // casts throw.
    return (PlaylistPanelVideoItemViewHolder) ((RowHolder) list.findViewHolderForAdapterPosition(position)).presenter;
  }

  private static boolean shown(View row, int id) {
    return row.findViewById(id).getVisibility() == View.VISIBLE;
  }

  private static void touch(View view, int action, float x) {
    long now = SystemClock.uptimeMillis();
    // Each event uses the current time as both down time and event time, at y = 10 in the view's
    // own coordinates.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
  }

  private String nowPlaying() {
    return activity.playerPage.player.getCurrentItem().getTitle();
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void rowsShowTitleBylineThumbnailAndBadges() {
    RecyclerView list = play("ALB_sunrise");
    // The album's queue holds four tracks.
    assertEquals(4, list.getAdapter().getItemCount());
    View first = row(list, 0);
    assertEquals("First Light", text(first, R.id.title));
    // The byline joins the artist and the track length with " • ".
    assertEquals("The Morning Band • 3:21", text(first, R.id.byline));
    assertNotNull(((android.widget.ImageView) first.findViewById(R.id.thumbnail)).getDrawable());
    // The first row uses a 16:9 thumbnail frame and the second a square one, so the aspect ratio
    // is set per track.
    assertEquals(16 / 9f, ((FixedAspectRatioFrameLayout) first.findViewById(R.id.thumbnail_aspect_ratio_container)).aspectRatio, 0.01);
    ViewGroup badges = first.findViewById(R.id.subtitle_badges_container);
    assertEquals(1, badges.getChildCount());
    assertEquals(IconType.FILL_EXPLICIT, ((MusicIconView) badges.getChildAt(0)).iconType);
    View second = row(list, 1);
    assertEquals(1f, ((FixedAspectRatioFrameLayout) second.findViewById(R.id.thumbnail_aspect_ratio_container)).aspectRatio, 0.01);
  }

  @Test
  public void nowPlayingRowAnimatesWhilePlayingOverThePaletteColour() {
    RecyclerView list = play("ALB_sunrise");
    View first = row(list, 0);
    assertTrue(shown(first, R.id.thumbnail_overlay));
    assertFalse(shown(first, R.id.offline_badge_overlay));
    RoundedPlayingIndicatorView indicator = first.findViewById(R.id.now_playing_indicator);
    View item = ((ViewGroup) first.findViewById(R.id.swipeable_item_content)).getChildAt(0);
    // The now-playing row's background is the palette colour blended with the 0.23 factor. The
    // same base colour is the one the player page test expects for this album's bottom sheet.
    assertEquals(Colors.blend(0xFF6B3418, 0.23), ((ColorDrawable) item.getBackground()).getColor());
    View second = row(list, 1);
    assertFalse(shown(second, R.id.thumbnail_overlay));
    assertEquals(null, ((ViewGroup) second.findViewById(R.id.swipeable_item_content)).getChildAt(0).getBackground());

    // No settle follows, so the indicator must stop and restart within each togglePlayPause call.
    activity.playerPage.player.togglePlayPause();
    assertFalse(indicator.isAnimating());
    activity.playerPage.player.togglePlayPause();
    assertTrue(indicator.isAnimating());
    // Only the now-playing row animates; the second row's indicator stays still.
    assertFalse(((RoundedPlayingIndicatorView) second.findViewById(R.id.now_playing_indicator)).isAnimating());
  }

  @Test
  public void tapOnARowPlaysItsTrack() {
    RecyclerView list = play("ALB_sunrise");
    // After a tap, the playing overlay moves to the tapped row and leaves row 0.
    row(list, 2).findViewById(R.id.swipeable_item_content).performClick();
    settle();
    assertEquals("Golden Hour Bus", nowPlaying());
    assertTrue(shown(row(list, 2), R.id.thumbnail_overlay));
    assertFalse(shown(row(list, 0), R.id.thumbnail_overlay));
  }

  @Test
  public void displayStyleTwoShowsTheMenuAnchorOthersTheDragHandle() {
    RecyclerView list = play("ALB_sunrise");
    View card = row(list, 2);
    // Rows differ per track: row 2 shows the menu anchor in place of the drag handle, and row 0
    // shows the handle.
    assertTrue(shown(card, R.id.contextual_menu_anchor));
    assertFalse(shown(card, R.id.drag_handle_indicator));
    assertTrue(shown(row(list, 0), R.id.drag_handle_indicator));
    assertFalse(shown(row(list, 0), R.id.contextual_menu_anchor));
    card.findViewById(R.id.contextual_menu_anchor).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertEquals("Start radio", menu.getMenu().getItem(0).getTitle().toString());
    assertEquals("Go to album", menu.getMenu().getItem(1).getTitle().toString());
  }

  @Test
  public void dragHandleMovesATrackInTheQueue() {
    RecyclerView list = play("PL_roadtrip");
    // ACTION_DOWN on the handle starts the drag state in the row's presenter.
    touch(row(list, 1).findViewById(R.id.drag_handle_indicator), MotionEvent.ACTION_DOWN, 5);
    assertTrue(presenter(list, 1).isDragging);
    // The move is made by calling RowDragCallback.onMove directly from position 1 to 3 rather than
    // with touch events. The moved track must land at queue index 3 while the current track stays
    // the same.
    new RowDragCallback().onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(3));
    settle();
    assertEquals("Open Window", ((NowPlayingItem) activity.playerPage.player.getQueue().get(3)).getTitle());
    assertEquals("Open Window", text(row(list, 3), R.id.title));
    assertEquals("Highway Hum", nowPlaying());
  }

  @Test
  public void dragIsRefusedForTheNowPlayingAndLockedRows() {
    RecyclerView list = play("PL_roadtrip");
    // Rows 0 and 2 must refuse a drag from their handles, and row 1 must still accept one.
    touch(row(list, 0).findViewById(R.id.drag_handle_indicator), MotionEvent.ACTION_DOWN, 5);
    touch(row(list, 2).findViewById(R.id.drag_handle_indicator), MotionEvent.ACTION_DOWN, 5);
    assertFalse(presenter(list, 0).isDragging);
    assertFalse(presenter(list, 2).isDragging);
    touch(row(list, 1).findViewById(R.id.drag_handle_indicator), MotionEvent.ACTION_DOWN, 5);
    assertTrue(presenter(list, 1).isDragging);
  }

  @Test
  public void swipeRemovesATrackAndUndoPutsItBack() {
    RecyclerView list = play("ALB_sunrise");
    View swiped = row(list, 1);
    // Dragging from x = 5 to x = 300 reveals the row's second child, a container whose first child
    // is the Remove action.
    touch(swiped, MotionEvent.ACTION_DOWN, 5);
    touch(swiped, MotionEvent.ACTION_MOVE, 300);
    touch(swiped, MotionEvent.ACTION_MOVE, 300);
    touch(swiped, MotionEvent.ACTION_UP, 300);
    TextView remove = (TextView) ((ViewGroup) ((ViewGroup) swiped).getChildAt(1)).getChildAt(0);
    assertTrue(remove.isShown());
    assertEquals("Remove", remove.getText().toString());
    remove.performClick();
    settle();
    // Removal shrinks the queue from four tracks to three, and the next track moves up to position
    // 1.
    assertEquals(3, activity.playerPage.player.getQueue().size());
    assertEquals("Golden Hour Bus", text(row(list, 1), R.id.title));
    View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
    assertEquals("Undo", ((TextView) undo).getText().toString());
    // Undo in the snackbar restores four tracks, with the removed track back at position 1.
    undo.performClick();
    settle();
    assertEquals(4, activity.playerPage.player.getQueue().size());
    assertEquals("Rooftop Coffee", text(row(list, 1), R.id.title));
  }

  @Test
  public void downloadedTrackShowsTheOfflineBadge() {
    RecyclerView list = play("PL_roadtrip");
    // Moving playback to row 1 makes row 0 a downloaded, not-playing row whose offline badge sits
    // over the thumbnail.
    row(list, 1).findViewById(R.id.swipeable_item_content).performClick();
    settle();
    assertTrue(row(list, 0).findViewById(R.id.offline_badge_over_thumbnail).isShown());
    assertFalse(row(list, 1).findViewById(R.id.offline_badge_over_thumbnail).isShown());
    assertFalse(row(list, 0).findViewById(R.id.offline_badge).isShown());
  }

  @Test
  public void offlineBadgeSitsBesideTheBylineWhenTheFlagIsOff() {
    // With this flag off before launch, the offline badge appears beside the byline rather than
    // over the thumbnail.
    RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE).edit()
        .putBoolean("offline_badge_over_thumbnail", false).commit();
    RecyclerView list = play("PL_roadtrip");
    assertTrue(row(list, 0).findViewById(R.id.offline_badge).isShown());
    assertFalse(row(list, 0).findViewById(R.id.offline_badge_over_thumbnail).isShown());
    assertFalse(row(list, 1).findViewById(R.id.offline_badge).isShown());
  }

  @Test
  public void inlineBadgesShowOnlyWithoutModesOrWithThePlaybackQueueMode() {
    RecyclerView list = play("PL_roadtrip");
    // In PL_roadtrip, row 1 shows one inline badge and row 3 shows none.
    assertEquals(1, ((ViewGroup) row(list, 1).findViewById(R.id.subtitle_badges_container)).getChildCount());
    assertEquals(0, ((ViewGroup) row(list, 3).findViewById(R.id.subtitle_badges_container)).getChildCount());
  }

  @Test
  public void recycledRowShowsTheNextTrackWithNothingLeft() {
    RecyclerView list = play("ALB_sunrise");
    // The holder that showed the now-playing position 0 is bound to position 2. Nothing from the
    // earlier binding may remain: the badge, overlay, animation, background, menu anchor and swipe
    // actions must all match track 2.
    RecyclerView.ViewHolder playing = list.findViewHolderForAdapterPosition(0);
    list.getAdapter().bindViewHolder(playing, 2);
    View row = playing.itemView;
    assertEquals("Golden Hour Bus", text(row, R.id.title));
    ViewGroup badges = row.findViewById(R.id.subtitle_badges_container);
    assertEquals(1, badges.getChildCount());
    assertEquals("LIVE", ((TextView) badges.getChildAt(0).findViewById(R.id.text)).getText().toString());
    assertFalse(shown(row, R.id.thumbnail_overlay));
    assertFalse(((RoundedPlayingIndicatorView) row.findViewById(R.id.now_playing_indicator)).isAnimating());
    assertEquals(null, ((ViewGroup) row.findViewById(R.id.swipeable_item_content)).getChildAt(0).getBackground());
    assertTrue(shown(row, R.id.contextual_menu_anchor));
    // After the rebind, the row's swipe container must hold exactly one child.
    assertEquals(1, ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildCount());
  }

  @Test
  public void pageRowsFollowThePlayersTrackAndPause() {
    playOwn("PL_commute");
    // results_list is the browse page's own list, whose rows mark the track that is playing.
    RecyclerView page = activity.findViewById(R.id.results_list);
    activity.playerPage.watchWhileLayout.findViewById(R.id.music_playback_controls)
        .findViewById(R.id.player_control_next_button).performClick();
    // After next, row 1 gets the 10%-black background on its play button and row 0 loses it.
    // Pausing from the mini player clears row 1 as well, with no settle in between.
    assertNull(row(page, 0).findViewById(R.id.music_play_button).getBackground());
    assertEquals(activity.getColor(R.color.ytm_color_black_at_10pct),
        ((ColorDrawable) row(page, 1).findViewById(R.id.music_play_button).getBackground()).getColor());
    activity.findViewById(R.id.mini_player_play_pause_replay_button).performClick();
    assertNull(row(page, 1).findViewById(R.id.music_play_button).getBackground());
  }

  @Test
  public void rowMenuPlaysTheTrackFromItsPage() {
    RecyclerView list = playOwn("PL_commute");
    row(list, 2).findViewById(R.id.contextual_menu_anchor).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // The listener is invoked directly with the first menu item, which must play Platform Nine and
    // give a queue of 16 tracks.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
    settle();
    assertEquals("Platform Nine", nowPlaying());
    assertEquals(16, activity.playerPage.player.getQueue().size());
  }

  @Test
  public void scrollsOnRowContentMoveNoRow() {
    RecyclerView list = playOwn("PL_commute");
    // Copied so the queue can be compared after the gestures; List.equals checks the same elements
    // in the same order.
    List queue = new ArrayList(activity.playerPage.player.getQueue());
    View swiped = row(list, 1);
    touch(swiped, MotionEvent.ACTION_DOWN, 5);
    touch(swiped, MotionEvent.ACTION_MOVE, 300);
    touch(swiped, MotionEvent.ACTION_MOVE, 300);
    touch(swiped, MotionEvent.ACTION_UP, 300);
    // Drags from 20 px above the bottom up to y = 40, then back down. With a height of 1000, the
    // first drag runs 980 to 40 and the second 40 to 980, crossing the row that was swiped open.
    scroll(list, 100, list.getHeight() - 20, 60 - list.getHeight());
    scroll(list, 100, 40, list.getHeight() - 60);
    // Neither the open swipe nor the scrolling may move, remove or reorder any track.
    assertEquals(queue, activity.playerPage.player.getQueue());
  }
}
