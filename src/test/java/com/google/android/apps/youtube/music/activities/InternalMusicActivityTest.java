package com.google.android.apps.youtube.music.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import anddea.yrf.youtube.music.R;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.BindingContext;
import unnamed.BrowsePageFragment;
import unnamed.EntityState;
import unnamed.ExperimentFlags;
import unnamed.PageContainer;
import unnamed.PagePaddingDecorator;

@RunWith(RobolectricTestRunner.class)
public class InternalMusicActivityTest {
  /**
   * Kept so that recreatedActivityLoadsItsPageAgain can recreate the same activity.
   */
  private ActivityController<InternalMusicActivity> controller;
  private InternalMusicActivity activity;

  private InternalMusicActivity open(String browseId) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/" + browseId));
    controller = Robolectric.buildActivity(InternalMusicActivity.class, intent).setup();
    activity = controller.get();
    // Without settle the page would still be loading when the caller reads it.
    settle();
    return activity;
  }

  /** Runs the main looper until the background loads have come back. */
  private static void settle() {
    // Ends only after five passes in a row that found the looper idle, at least about 100 ms; a
    // pass with pending work resets the count, since loads finish off the main thread and post
    // their results later.
    for (int quiet = 0; quiet < 5; ) {
      quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
      shadowOf(getMainLooper()).idle();
      try {
        // Gives background threads time to post results between passes.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // Rethrown unchecked so callers need not declare InterruptedException.
        throw new AssertionError(e);
      }
    }
  }

  private static void setFlag(String flag) {
    RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE)
        .edit().putBoolean(flag, true).commit();
  }

  private static void setNetwork(boolean up) {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Up means a connected Wi-Fi network; down clears the active network, which these tests treat
    // as offline.
    shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
  }

  /**
   * The generic return lets callers assign without a cast; a wrong type fails with
   * ClassCastException where the value is assigned.
   */
  private <T extends View> T view(int id) {
    return activity.findViewById(id);
  }

  private String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  private BrowsePageFragment page() {
    // After navigation this returns whichever page fragment is in the container at that moment.
    return (BrowsePageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
  }

  private RecyclerView list() {
    return view(R.id.results_list);
  }

  @Test
  public void opensThePageOfTheBrowseIdWithItsHeaderAndRows() {
    open("ALB_sunrise");
    assertEquals(View.GONE, view(R.id.loading_view).getVisibility());
    assertEquals("Sunrise Sessions", text(R.id.title));
    assertEquals("Album • The Morning Band • 2021", text(R.id.subscriber_count));
    assertEquals("Subscribe", text(R.id.subscribe_button));
    assertTrue(text(R.id.entity_header_description).startsWith("Eight songs"));
    assertEquals(View.VISIBLE, view(R.id.wide_thumbnail).getVisibility());
    assertNotNull(((android.widget.ImageView) view(R.id.wide_thumbnail)).getDrawable());
    // The album's four tracks fill the list.
    assertEquals(4, list().getAdapter().getItemCount());
    assertEquals("First Light", ((TextView) list().getChildAt(0).findViewById(R.id.title)).getText().toString());

    view(R.id.play_specialty_button).performClick();
    // Play queues the album's playlist as itself rather than as a radio.
    assertEquals("ALB_sunrise", activity.playQueue.current.playlistId);
    assertFalse(activity.playQueue.current.radio);
    view(R.id.radio_specialty_button).performClick();
    // The radio button queues the same page as a radio.
    assertTrue(activity.playQueue.current.radio);
  }

  @Test
  public void descriptionExpandsOnTapAndCollapsesWithItsButton() {
    open("ALB_sunrise");
    TextView description = view(R.id.entity_header_description);
    // The description starts clamped to 3 lines, grows to 50 when tapped and shrinks back when its
    // button is pressed.
    assertEquals(3, description.getMaxLines());
    description.performClick();
    assertEquals(50, description.getMaxLines());
    assertEquals(View.VISIBLE, view(R.id.description_collapse_button).getVisibility());
    assertEquals("Less", text(R.id.description_collapse_button));
    view(R.id.description_collapse_button).performClick();
    assertEquals(3, description.getMaxLines());
    assertEquals(View.GONE, view(R.id.description_collapse_button).getVisibility());
  }

  @Test
  public void unsubscribingAsksFirst() {
    open("ALB_sunrise");
    view(R.id.subscribe_button).performClick();
    assertEquals("Subscribed", text(R.id.subscribe_button));

    // The second press opens a confirmation rather than unsubscribing; the label stays
    // "Subscribed" until the positive button is pressed.
    view(R.id.subscribe_button).performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Subscribed", text(R.id.subscribe_button));
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The label change is posted, so the looper must run before it shows.
    shadowOf(getMainLooper()).idle();
    assertEquals("Subscribe", text(R.id.subscribe_button));
  }

  @Test
  public void sideloadedPageShowsTheCompactHeader() {
    open("PL_device");
    // The on-device page hides the image, the subscription row and the big title, and shows its
    // name in the fully opaque toolbar title.
    assertEquals(View.GONE, view(R.id.header_image_container).getVisibility());
    assertEquals(View.GONE, view(R.id.subscription_info_container).getVisibility());
    assertEquals(View.GONE, view(R.id.title).getVisibility());
    assertEquals("On this device", text(R.id.toolbar_title));
    assertEquals(1f, view(R.id.toolbar_title).getAlpha(), 1e-4f);
    assertEquals(3, list().getAdapter().getItemCount());
  }

  @Test
  public void unknownIdShowsTheErrorAndRetryLoadsAgain() {
    open("NO_such_page");
    assertEquals(View.VISIBLE, view(R.id.error_view).getVisibility());
    assertEquals("This page isn't available", text(R.id.error_message));
    // An unknown page shows the error view without a dialog; only the offline case opens one.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertSame(EntityState.ERROR, page().entityModel.state);

    view(R.id.retry_button).performClick();
    // Retry switches the state to LOADING and shows the full-page spinner at once, before any load
    // returns.
    assertSame(EntityState.LOADING, page().entityModel.state);
    assertEquals(View.VISIBLE, view(R.id.loading_view).getVisibility());
    settle();
    // The same id fails again once the load returns.
    assertEquals(View.VISIBLE, view(R.id.error_view).getVisibility());
  }

  @Test
  public void offlineLoadShowsTheOfflineDialogAndRetryLoadsWhenBackOnline() {
    setNetwork(false);
    open("ALB_sunrise");
    assertEquals("No connection", text(R.id.error_message));
    // Offline, the page shows "No connection" in its error view and also opens a dialog.
    assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

    setNetwork(true);
    // Once the network is back, retry loads the album normally.
    view(R.id.retry_button).performClick();
    settle();
    assertEquals("Sunrise Sessions", text(R.id.title));
    assertEquals(View.GONE, view(R.id.error_view).getVisibility());
  }

  @Test
  public void pullToRefreshLoadsThePageAgainWithoutTheFullPageSpinner() throws Exception {
    open("ALB_sunrise");
    SwipeRefreshLayout swipe = view(R.id.swipe_to_refresh_layout);
    // The listener is private with no getter, so reflection calls it as a user pull would;
    // setRefreshing(true) first puts the spinner in the state a pull leaves it in.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    swipe.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

    assertSame(EntityState.LOADING, page().entityModel.state);
    // A refresh reloads while the full-page loading view stays hidden.
    assertEquals(View.GONE, view(R.id.loading_view).getVisibility());
    settle();
    assertSame(EntityState.LOADED, page().entityModel.state);
    // When the load comes back, the refresh spinner is stopped and the rows are bound again.
    assertFalse(swipe.isRefreshing());
    assertEquals(4, list().getAdapter().getItemCount());
  }

  @Test
  public void tabbedFormHasOneTabPerSectionAndTheStripOnlyForSeveral() {
    setFlag(ExperimentFlags.TABBED_PAGE);
    open("PL_roadtrip");
    ViewPager pager = view(R.id.tab_pager);
    // With the tabbed flag the mixed page gets one tab per section, two here, the second titled
    // "Live".
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals("Live", pager.getAdapter().getPageTitle(1).toString());
    // Child 1 of the first tab's page holds its list, which must be laid out and padded like the
    // one-list form.
    RecyclerView songs = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1);
    assertEquals(10, songs.getAdapter().getItemCount());
    assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.page_padding),
        rowStart(songs.getChildAt(0)));
    assertEquals(View.VISIBLE, view(R.id.tab_strip).getVisibility());

    // A page with a single section still gets a pager, but the tab strip is hidden.
    activity.openPage(new unnamed.BrowseEndpoint("ALB_sunrise"));
    settle();
    assertEquals(1, ((ViewPager) view(R.id.tab_pager)).getAdapter().getCount());
    assertEquals(View.GONE, view(R.id.tab_strip).getVisibility());
  }

  @Test
  public void headerCollapsesWithTheListAndComesBackAfterTheViewIsRecreated() {
    open("PL_roadtrip");
    AppBarLayout appBar = view(R.id.detail_page_app_bar);
    // Dragging the list up by 400 px collapses the app bar, giving it a negative offset, and the
    // toolbar title becomes fully opaque.
    drag(list(), 400);
    int offset = ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams())
        .getBehavior()).getTopAndBottomOffset();
    assertTrue(offset < 0);
    assertEquals(1f, view(R.id.toolbar_title).getAlpha(), 1e-4f);
    ((LinearLayoutManager) list().getLayoutManager()).scrollToPositionWithOffset(5, 0);
    shadowOf(getMainLooper()).idle();
    int first = ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition();
    assertTrue(first > 0);

    BrowsePageFragment page = page();
    // Detaching and attaching the fragment destroys and rebuilds its view, so the same offset and
    // first visible row afterwards show that both were saved and restored.
    activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
    activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
    shadowOf(getMainLooper()).idle();

    appBar = view(R.id.detail_page_app_bar);
    assertEquals(offset, ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams())
        .getBehavior()).getTopAndBottomOffset());
    assertEquals(first, ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition());
    assertEquals("Road Trip Mix", text(R.id.title));
  }

  /** A finger moving up over the view by the given distance. */
  private static void drag(View view, int distance) {
    // Starts 10 px above the bottom so the finger is inside the view, then moves up in ten equal
    // steps 10 ms apart; a distance of 400 gives steps of 40 px, lifting at 200 ms.
    long time = android.os.SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    float y = view.getHeight() - 10f;
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    for (int step = 1; step <= 10; step++) {
      view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 10,
          android.view.MotionEvent.ACTION_MOVE, x, y - distance * step / 10f, 0));
    }
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 200,
        android.view.MotionEvent.ACTION_UP, x, y - distance, 0));
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void pageLoadedWhileHiddenShowsWhenTheUserComesBack() {
    setFlag(ExperimentFlags.TRACING);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("music://browse/ALB_sunrise"));
    // The album is not settled before the second page opens, so it finishes loading while hidden.
    controller = Robolectric.buildActivity(InternalMusicActivity.class, intent).setup();
    activity = controller.get();
    activity.openPage(new unnamed.BrowseEndpoint("PL_roadtrip"));
    settle();
    assertEquals("Road Trip Mix", text(R.id.title));

    // Going back shows the album already LOADED, and with tracing on its stop is logged as
    // "ALB_sunrise stopped".
    activity.getOnBackPressedDispatcher().onBackPressed();
    settle();
    assertEquals("Sunrise Sessions", text(R.id.title));
    assertSame(EntityState.LOADED, page().entityModel.state);
    assertTrue(logged("ALB_sunrise stopped"));
  }

  @Test
  public void resultOfAPageLeftBeforeItLoadedIsDropped() {
    open("ALB_sunrise");
    activity.openPage(new unnamed.BrowseEndpoint("PL_roadtrip"));
    // Executing the transaction makes page() return the new, still-loading fragment.
    activity.getSupportFragmentManager().executePendingTransactions();
    BrowsePageFragment left = page();
    // Leaving before settle means this page's load returns only after it is gone.
    activity.getOnBackPressedDispatcher().onBackPressed();
    settle();
    // The left page's model ends CANCELED with no data, and the album underneath is unaffected.
    assertSame(EntityState.CANCELED, left.entityModel.state);
    assertNull(left.entityModel.data);
    assertEquals("Sunrise Sessions", text(R.id.title));
  }

  @Test
  @Config(qualifiers = "xlarge-land")
  public void wideWindowPutsTheHeaderBesideTheList() {
    open("ALB_sunrise");
    ViewGroup landscape = view(R.id.landscape_header_container);
    // In the wide layout the header is the single child of the landscape container, beside the
    // list.
    assertEquals(1, landscape.getChildCount());
    assertEquals("Sunrise Sessions", ((TextView) landscape.findViewById(R.id.title)).getText().toString());
    assertEquals(4, list().getAdapter().getItemCount());
  }

  @Test
  public void recreatedActivityLoadsItsPageAgain() {
    open("PL_roadtrip");
    // After recreation the page is loaded again rather than left empty; the mixed page has 12
    // rows.
    controller.recreate();
    activity = controller.get();
    settle();
    assertEquals("Road Trip Mix", text(R.id.title));
    assertEquals(12, list().getAdapter().getItemCount());
  }

  @Test
  public void rowsGetThePagePadding() {
    open("ALB_sunrise");
    int padding = activity.getResources().getDimensionPixelSize(R.dimen.page_padding);
    assertEquals(padding, rowStart(list().getChildAt(0)));
  }

  /** Where a row's content starts: the start margin of its index and thumbnail. */
  private static int rowStart(View row) {
    return ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.thumbnail_index_container).getLayoutParams())
        .getMarginStart();
  }

  @Test
  public void discographyFlagGoesOnlyToItsPageType() {
    BindingContext discography = new BindingContext();
    BindingContext album = new BindingContext();
    android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
    // Only the host reporting page type 173689 gets the discography flag; the other gets the plain
    // page padding as an int.
    new PagePaddingDecorator(host(173689, resources)).applyPagePadding(discography, null, 0);
    new PagePaddingDecorator(host(1, resources)).applyPagePadding(album, null, 0);
    assertTrue(discography.hasFlag("useArtistDiscographyPadding"));
    assertFalse(album.hasFlag("useArtistDiscographyPadding"));
    assertEquals(resources.getDimensionPixelSize(R.dimen.page_padding), album.getInt("pagePadding", -1));
  }

  private static PageContainer host(int pageType, android.content.res.Resources resources) {
    // An anonymous PageContainer that answers only the page type and resources the decorator is
    // given.
    return new PageContainer() {
      @Override
      public int getPageType() {
        return pageType;
      }

      @Override
      public android.content.res.Resources getResources() {
        return resources;
      }
    };
  }

  @Test
  public void slimStatusBarShowsWhileOfflineAndLogs() {
    open("ALB_sunrise");
    ViewGroup container = view(R.id.slim_status_bar_container);
    setNetwork(false);
    // The broadcast makes the activity recheck the network; idling delivers it.
    activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(getMainLooper()).idle();
    // Offline, one status bar is added with "No connection", and its showing is logged as element
    // 158140.
    assertEquals(1, container.getChildCount());
    assertEquals("No connection", ((TextView) container.findViewById(R.id.slim_status_bar_text)).getText().toString());
    assertTrue(logged("shown element 158140"));

    setNetwork(true);
    activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(getMainLooper()).idle();
    // -1 means the status bar view is no longer a child of the container; its hiding is logged
    // too.
    assertEquals(-1, container.indexOfChild(activity.slimStatusBarController.statusBar));
    assertTrue(logged("hidden element 158140"));
  }

  @After
  public void clearCatalog() {
    // Runs after every test so a catalog set by
    // connectingShowsTheBarWithItsExperimentAndFullScreenHidesTheOfflineBar does not carry over.
    System.clearProperty("music.catalog");
  }

  /** The network in the given state, as the system announces it. */
  private void announceNetwork(NetworkInfo.State state) {
    ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The State is mapped to the DetailedState of the same name, which works for CONNECTING and
    // DISCONNECTED; State.UNKNOWN has no such DetailedState and would throw
    // IllegalArgumentException.
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
        ConnectivityManager.TYPE_WIFI, 0, true, state));
    activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void connectingShowsTheBarWithItsExperimentAndFullScreenHidesTheOfflineBar() {
    // Set before open so the activity uses this catalog's pages.
    System.setProperty("music.catalog", "/catalog-voice.json");
    // With flag 45385830 set, a connecting network shows the bar with "Connecting…".
    setFlag("45385830");
    open("ALB_desert");
    view(R.id.play_specialty_button).performClick();
    settle();
    ViewGroup container = view(R.id.slim_status_bar_container);
    announceNetwork(NetworkInfo.State.CONNECTING);
    assertEquals("Connecting…", ((TextView) container.findViewById(R.id.slim_status_bar_text)).getText().toString());

    announceNetwork(NetworkInfo.State.DISCONNECTED);
    View overlay = activity.playerPage.overlayHost.overlay;
    overlay.findViewById(R.id.enter_fullscreen_button).performClick();
    // In fullscreen the offline bar is taken out of the container, and leaving fullscreen puts it
    // back with "No connection".
    assertEquals(-1, container.indexOfChild(activity.slimStatusBarController.statusBar));
    overlay.findViewById(R.id.exit_fullscreen_button).performClick();
    assertEquals("No connection", ((TextView) container.findViewById(R.id.slim_status_bar_text)).getText().toString());
  }

  private static boolean logged(String text) {
    // Searches every record ShadowLog has kept so far by substring, so a message with extra text
    // around it still matches.
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.msg.contains(text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void startReplacesTheOldChannelWithTheFiveChannels() {
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // A channel under the old id is created before the activity starts, with importance 2.
    manager.createNotificationChannel(new NotificationChannel("GenericNotifications", "Old", 2));
    open("ALB_sunrise");
    // Opening the activity deletes the old channel and creates each of the five new ids.
    assertNull(manager.getNotificationChannel("GenericNotifications"));
    for (String id : new String[] {"generic_notifications", "7", "8", "5", "9"}) {
      assertNotNull(id, manager.getNotificationChannel(id));
    }
    // Channel "8" has importance 4 and the name "Account updates".
    assertEquals(4, manager.getNotificationChannel("8").getImportance());
    assertEquals("Account updates", manager.getNotificationChannel("8").getName().toString());
  }
}
