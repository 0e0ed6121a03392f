/*
 * Drives whole rows of browse pages end to end. Each test opens the activity on a browse id, lets
 * the main looper settle, and checks rows of the results list for their text, badges, click and
 * long-press routing, swipe actions, drag reordering, rebinding and page navigation. Rows are
 * fetched by adapter position, so every check depends on the order of items in the page data. Some
 * tests set the music.catalog system property to a resource path before opening a page, and
 * tearDown clears it so it does not carry into the next test. Touch input is built with
 * MotionEvent.obtain and dispatched to views directly.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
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
import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The rows of a detail page opened from the main start. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
  /**
   * Set by open(). Tests use it to reach the play queue, open further pages and press back on the
   * current activity.
   */
  private InternalMusicActivity activity;

  /**
   * Each call builds a new activity. A second open() in one test therefore replaces the field, and
   * the earlier page's list is no longer the one being checked.
   */
  private RecyclerView open(String browseId) {
    activity = Robolectric.buildActivity(InternalMusicActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/" + browseId))).setup().get();
    idle();
    return activity.findViewById(R.id.results_list);
  }

  /**
   * Returns only after five passes in a row find the looper idle, and a busy pass resets the
   * count. Each pass runs the queued tasks and then sleeps 20 ms via SystemClock. Example: idle,
   * idle, busy, then five idle passes makes eight passes in all.
   */
  private static void idle() {
    for (int quiet = 0; quiet < 5; ) {
      quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
      shadowOf(getMainLooper()).idle();
      SystemClock.sleep(20);
    }
  }

  @After
  public void tearDown() {
    System.clearProperty("music.catalog");
  }

  /**
   * The row must be laid out. Otherwise findViewHolderForAdapterPosition returns null and this
   * call throws.
   */
  private static View row(RecyclerView list, int position) {
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /**
   * The down and event times are both 0 and y is fixed at 10, so only the action and x vary. The
   * event goes straight to the given view, not through the list.
   */
  private static void touch(View view, int action, float x) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
  }

  @Test
  public void rowShowsTitleSubtitleIndexBadgesAndLabel() {
    RecyclerView list = open("ALB_sunrise");
    View first = row(list, 0);
    assertEquals("First Light", text(first, R.id.title));
    // The subtitle joins its parts with a bullet, while its content description joins them with a
    // comma. The whole content parent reads the duration out in words, so 3:21 becomes 3 minutes
    // 21 seconds.
    assertEquals("The Morning Band • 3:21", text(first, R.id.subtitle));
    assertEquals("The Morning Band, 3:21", first.findViewById(R.id.subtitle).getContentDescription().toString());
    assertEquals("1", text(first, R.id.list_index));
    MusicIconView icon = (MusicIconView) ((ViewGroup) first.findViewById(R.id.subtitle_badges_container)).getChildAt(0);
    assertEquals(IconType.FILL_EXPLICIT, icon.iconType);
    assertNotNull(icon.getDrawable());
    assertEquals("Explicit", icon.getContentDescription());
    assertEquals("First Light, The Morning Band, 3 minutes 21 seconds",
        first.findViewById(R.id.two_column_item_content_parent).getContentDescription());
    TextView live = row(list, 2).findViewById(R.id.text);
    assertEquals("LIVE", live.getText().toString());
    assertEquals(0xFFFFFFFF, live.getCurrentTextColor());
    assertTrue(live.getBackground() instanceof GradientDrawable);

    // This opens a second activity. On the playlist page the index number appears in the custom
    // index column, next to a thumbnail image.
    View playlistRow = row(open("PL_roadtrip"), 0);
    ViewGroup thumbnail = playlistRow.findViewById(R.id.thumbnail_parent);
    assertNotNull(((ImageView) thumbnail.getChildAt(0)).getDrawable());
    ViewGroup column = playlistRow.findViewById(R.id.custom_index_column_container);
    assertEquals(View.VISIBLE, column.getVisibility());
    assertEquals("1", ((TextView) column.getChildAt(0)).getText().toString());
  }

  @Test
  public void tapPlaysTheTrackThroughTheCommandRouter() {
    RecyclerView list = open("ALB_sunrise");
    // Both the content parent and the outer item view route a click to playback. Each click makes
    // that row's video the queue's current item.
    row(list, 1).findViewById(R.id.two_column_item_content_parent).performClick();
    assertEquals("v_sun_02", activity.playQueue.current.videoId);
    row(list, 0).performClick();
    assertEquals("v_sun_01", activity.playQueue.current.videoId);
  }

  @Test
  public void menuOnLongPressAndAnchorAndTopLevelButtonsAsButtonsStylePicks() {
    RecyclerView list = open("ALB_sunrise");
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.contextual_menu_anchor).getVisibility());
    // Row 0 hides its menu anchor, so a long press on the content is how its menu opens. Item 0
    // starts radio, which the queue records on its current entry.
    row(list, 0).findViewById(R.id.two_column_item_content_parent).performLongClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertEquals("Go to album", menu.getMenu().getItem(1).getTitle().toString());
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
    assertTrue(activity.playQueue.current.radio);

    // Row 2 shows its anchor, and tapping it opens a menu whose first item is Start radio.
    View anchor = row(list, 2).findViewById(R.id.contextual_menu_anchor);
    assertEquals(View.VISIBLE, anchor.getVisibility());
    anchor.performClick();
    assertEquals("Start radio", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());

    // The top-level buttons appear as a nested RecyclerView holding one button on row 1, while row
    // 0 has none.
    RecyclerView buttons = row(list, 1).findViewById(R.id.top_level_menu_buttons_anchor);
    assertEquals(View.VISIBLE, buttons.getVisibility());
    assertEquals(1, buttons.getAdapter().getItemCount());
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.top_level_menu_buttons_anchor).getVisibility());
  }

  @Test
  public void swipeRevealsTheRowsActions() {
    RecyclerView list = open("ALB_sunrise");
    View content = row(list, 1).findViewById(R.id.two_column_item_content_parent);
    SwipeLayout swipeable = (SwipeLayout) content.getParent();
    // A drag from x 10 to x 400 opens the row. The actions sit in the SwipeLayout's second child,
    // and the content shifts right by the first action's width. The width check keeps that
    // comparison from passing with both values at 0.
    touch(swipeable, MotionEvent.ACTION_DOWN, 10);
    touch(swipeable, MotionEvent.ACTION_MOVE, 400);
    touch(swipeable, MotionEvent.ACTION_UP, 400);
    TextView start = (TextView) ((ViewGroup) swipeable.getChildAt(1)).getChildAt(0);
    assertEquals("Start radio", start.getText().toString());
    assertEquals(start.getWidth(), content.getTranslationX(), 0.5f);
    assertTrue(start.getWidth() > 0);
    start.performClick();
    assertTrue(activity.playQueue.current.radio);

    // Row 3 was not swiped, so its action container is still INVISIBLE. Yet performClick on its
    // Play action plays v_sun_04.
    SwipeLayout reveal = (SwipeLayout) row(list, 3).findViewById(R.id.two_column_item_content_parent).getParent();
    TextView play = (TextView) ((ViewGroup) reveal.getChildAt(1)).getChildAt(0);
    assertEquals(View.INVISIBLE, ((View) play.getParent()).getVisibility());
    assertEquals("Play", play.getText().toString());
    play.performClick();
    assertEquals("v_sun_04", activity.playQueue.current.videoId);
  }

  @Test
  public void dragHandleOfADraggableListStartsADragAndAMoveReachesTheList() {
    RecyclerView list = open("PL_device");
    View handle = row(list, 0).findViewById(R.id.drag_handle_indicator);
    assertEquals(View.VISIBLE, handle.getVisibility());
    // A down on the handle is expected to leave the drag helper on the list as a view tag.
    touch(handle, MotionEvent.ACTION_DOWN, 5);
    assertNotNull(list.getTag(R.id.row_drag_helper));
    // The move is made by calling onMove directly instead of dragging. The looper is then idled so
    // the list rebinds and rows 0 and 1 show swapped titles.
    new RowDragCallback().onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
    shadowOf(getMainLooper()).idle();
    assertEquals("Kitchen Demo", text(row(list, 0), R.id.title));
    assertEquals("Voice Memo Jam", text(row(list, 1), R.id.title));
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.contextual_menu_anchor).getVisibility());
  }

  @Test
  public void highlightCardRowHasItsCard() {
    View card = row(open("ALB_sunrise"), 2);
    // The card row puts its ripple on the highlight view. The content parent has no foreground of
    // its own and is left out of accessibility.
    assertTrue(card.findViewById(R.id.two_column_item_highlight).getBackground() instanceof RippleDrawable);
    View content = card.findViewById(R.id.two_column_item_content_parent);
    assertNull(content.getForeground());
    assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, content.getImportantForAccessibility());
  }

  @Test
  public void playButtonOverlayFollowsPlayAndOfflineState() {
    RecyclerView list = open("ALB_sunrise");
    View first = row(list, 0);
    ViewGroup overlay = first.findViewById(R.id.music_play_button);
    assertNull(overlay.getBackground());
    first.findViewById(R.id.two_column_item_content_parent).performClick();
    // Clicking row 0 plays it, which tints that row's overlay and hides its index. Row 1 is not
    // playing and keeps its index.
    assertEquals(activity.getColor(R.color.ytm_color_black_at_10pct), ((ColorDrawable) overlay.getBackground()).getColor());
    assertEquals(View.INVISIBLE, first.findViewById(R.id.list_index).getVisibility());
    assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.list_index).getVisibility());

    RecyclerView playlist = open("PL_roadtrip");
    assertEquals(View.VISIBLE, row(playlist, 0).findViewById(R.id.music_play_button).getVisibility());
    assertEquals(View.GONE, row(playlist, 1).findViewById(R.id.music_play_button).getVisibility());
  }

  @Test
  public void itemChromeWrapsTheRowInAClickableFrameWithTheSelector() {
    View chrome = row(open("ALB_sunrise"), 0);
    // The item view is the chrome frame, with the SwipeLayout as its first child. It is clickable
    // and has a selector background.
    assertTrue(((ViewGroup) chrome).getChildAt(0) instanceof SwipeLayout);
    assertTrue(chrome.isClickable());
    assertNotNull(chrome.getBackground());
  }

  @Test
  public void recycledRowShowsTheNextItemWithNothingLeft() {
    RecyclerView list = open("ALB_sunrise");
    // Rebinds the card holder from position 2 to position 0's item, so whatever the card bind set
    // must be undone by the new bind. The checks below expect one icon badge in place of the LIVE
    // text badge, the content's foreground and accessibility back, no highlight background, and no
    // description on two_column_item_content.
    RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(2);
    list.getAdapter().bindViewHolder(card, 0);
    View row = card.itemView;
    assertEquals("First Light", text(row, R.id.title));
    ViewGroup badges = row.findViewById(R.id.subtitle_badges_container);
    assertEquals(1, badges.getChildCount());
    assertTrue(badges.getChildAt(0) instanceof MusicIconView);
    View content = row.findViewById(R.id.two_column_item_content_parent);
    assertNotNull(content.getForeground());
    assertTrue(content.getImportantForAccessibility() != View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    assertNull(row.findViewById(R.id.two_column_item_highlight).getBackground());
    assertNull(row.findViewById(R.id.two_column_item_content).getContentDescription());
  }

  @Test
  public void firstDragOnTheHandleMovesTheRowAndTheRowSettles() {
    // Points the activity at another catalog resource for this test.
    System.setProperty("music.catalog", "/catalog-pages.json");
    RecyclerView list = open("PL_mine");
    dragDown(list, 0);
    assertEquals("Demo Two", text(row(list, 0), R.id.title));
    assertEquals("Demo One", text(row(list, 1), R.id.title));
    // After the drop, the displaced row must have no vertical offset left over from the drag.
    assertEquals(0, row(list, 1).getTranslationY(), 0.5f);
  }

  /** A finger on the row's drag handle moves down by more than the row's height and lifts. */
  private static void dragDown(RecyclerView list, int position) {
    // The handle's centre is converted to list coordinates, so the events can be sent through the
    // list as a real touch would be.
    View handle = row(list, position).findViewById(R.id.drag_handle_indicator);
    Rect at = new Rect();
    handle.getDrawingRect(at);
    list.offsetDescendantRectToMyCoords(handle, at);
    // Sends eight events 50 ms apart: a down at the centre, six moves each a quarter row lower,
    // and an up seven steps down. For a 200 px row the step is 50 and the up lands 350 px below
    // the start. Integer division gives a step of 0 for a row under 4 px tall.
    int step = row(list, position).getHeight() / 4;
    for (int i = 0; i <= 7; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      list.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, action, at.centerX(), at.centerY() + i * step, 0));
      // The looper settles after every event, so each move is handled before the next one arrives.
      idle();
    }
  }

  @Test
  public void rowReusedAfterAScrollIsDraggedByItsHandle() {
    System.setProperty("music.catalog", "/catalog-pages.json");
    RecyclerView list = open("PL_long");
    // Scrolling three list heights puts rows on screen whose views RecyclerView has reused. The
    // second visible child's adapter position is the one dragged.
    list.scrollBy(0, list.getHeight() * 3);
    idle();
    int position = list.getChildAdapterPosition(list.getChildAt(1));
    dragDown(list, position);
    // Titles read Long n at position n - 1. After the drag, the row at position shows the next
    // item and the row below shows the dragged one. Example: at position 20 the rows read Long 22
    // and then Long 21.
    assertEquals("Long " + (position + 2), text(row(list, position), R.id.title));
    assertEquals("Long " + (position + 1), text(row(list, position + 1), R.id.title));
  }

  @Test
  public void badgeWithAnUnknownIconShowsNoIconAndThePageLoads() {
    System.setProperty("music.catalog", "/catalog-pages.json");
    View first = row(open("ALB_badge"), 0);
    assertEquals("Strange Star", text(first, R.id.title));
    MusicIconView icon = (MusicIconView) ((ViewGroup) first.findViewById(R.id.subtitle_badges_container)).getChildAt(0);
    // An icon the app does not recognise maps to UNKNOWN with no drawable, and the title above
    // shows that the page still loaded.
    assertEquals(IconType.UNKNOWN, icon.iconType);
    assertNull(icon.getDrawable());
  }

  @Test
  public void swipingARowClosesTheRowSwipedBefore() {
    System.setProperty("music.catalog", "/catalog-pages.json");
    RecyclerView list = open("ALB_odd");
    // Rows 0 and 1 are swiped open in turn with the same gesture. Opening row 1 must close row 0.
    for (int position = 0; position < 2; position++) {
      View swipeable = (View) row(list, position).findViewById(R.id.two_column_item_content_parent).getParent();
      touch(swipeable, MotionEvent.ACTION_DOWN, 10);
      touch(swipeable, MotionEvent.ACTION_MOVE, 400);
      touch(swipeable, MotionEvent.ACTION_UP, 400);
    }
    assertEquals(0, row(list, 0).findViewById(R.id.two_column_item_content_parent).getTranslationX(), 0.5f);
    assertTrue(row(list, 1).findViewById(R.id.two_column_item_content_parent).getTranslationX() > 0);
  }

  @Test
  public void backToASideloadedPageKeepsItsCompactHeader() {
    System.setProperty("music.catalog", "/catalog-pages.json");
    open("PL_mine");
    // Opens a second page on the same activity, goes back, and then checks the PL_mine header
    // again.
    activity.openPage(new BrowseEndpoint("ALB_odd"));
    idle();
    activity.onBackPressed();
    idle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_spacer_view).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.subscription_info_container).getVisibility());
  }
}
