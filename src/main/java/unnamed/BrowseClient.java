/*
 * Fetches a browse page on the executor and reads the JSON answer into a SectionListModel. browse
 * checks the network first, sends {"browseId": id} to the server, turns an "error" object into
 * NetworkRequestException and passes the "page" object to readPage. readPage makes one
 * ItemRenderer per track, with readRowParts, badge and rowButton filling its parts. It groups the
 * rows into sections by name and builds the header with its play, radio, description-toggle and
 * subscribe buttons.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.google.common.base.Enums;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.protobuf.ByteString;
import com.google.protos.youtube.api.innertube.ButtonRendererOuterClass;
import com.google.protos.youtube.api.innertube.MenuRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicCustomIndexColumnRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicItemThumbnailOverlayRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicSwipeToRevealButtonRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicSwipeableRowRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicThumbnailRendererOuterClass;
import com.google.protos.youtube.api.innertube.SubscribeButtonRendererOuterClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Asks the content server for browse pages and reads its answers into page models. */
public final class BrowseClient {
  /**
   * readPage passes 1 for an "album" page and 2 for any other type.
   */
  public static final int PAGE_TYPE_ALBUM = 1;
  public static final int PAGE_TYPE_PLAYLIST = 2;

  private final Context context;
  private final ContentServer server;
  /**
   * The blocking server call runs on this executor's threads, never on the caller's.
   */
  private final ListeningExecutorService executor;

  public BrowseClient(Context context, ContentServer server, ListeningExecutorService executor) {
    this.context = context;
    this.server = server;
    this.executor = executor;
  }

  /** Fails with NoNetworkException when no network is up, NetworkRequestException on an error answer. */
  public final ListenableFuture browse(String browseId) {
    // The check runs on the caller's thread, so without a network no task is submitted and the
    // future has already failed.
    if (!NetworkUtils.isOnline(context)) {
      return Futures.immediateFailedFuture(new NoNetworkException());
    }
    return executor.submit(() -> {
      // Any JSONException thrown inside the task, such as one from a malformed answer or a missing
      // "page", fails the returned future.
      JSONObject answer = new JSONObject(server.browse(new JSONObject().put("browseId", browseId).toString()));
      JSONObject error = answer.optJSONObject("error");
      if (error != null) {
        // A missing "code" or "message" throws a JSONException, which fails the future in place of
        // the request error.
        throw new NetworkRequestException(error.getInt("code"), error.getString("message"));
      }
      return readPage(answer.getJSONObject("page"));
    });
  }

  private static SectionListModel readPage(JSONObject page) throws JSONException {
    // The page id becomes the playlist id of every WatchEndpoint and the header's tracking params.
    String id = page.getString("id");
    JSONObject buttons = page.optJSONObject("buttons");
    JSONArray tracks = page.getJSONArray("tracks");
    // A LinkedHashMap keeps sections in the order of their first track; tracks in sections A, B, A
    // give section A with two rows, then B with one.
    Map rowsBySection = new LinkedHashMap();
    for (int i = 0; i < tracks.length(); i++) {
      JSONObject track = tracks.getJSONObject(i);
      ItemRenderer row = new ItemRenderer();
      // "title" is required; a missing "artist" yields an empty subtitle, and readRowParts may
      // replace the subtitle with "subtitle".
      row.title = TextFormats.plainText(track.getString("title"));
      row.subtitle = TextFormats.plainText(track.optString("artist"));
      row.navigationEndpoint = new WatchEndpoint(id, track.getString("videoId"), false);
      // A row's tracking params are the UTF-8 bytes of its video id.
      row.trackingParams = ByteString.copyFromUtf8(track.getString("videoId"));
      // The number counts across the whole page from 1, not within a section, so the third track
      // is index 3 even when it opens a new section.
      readRowParts(track, row, id, i + 1, "album".equals(page.getString("type")));
      // Tracks without a section fall into "Songs".
      String section = track.optString("section", "Songs");
      if (!rowsBySection.containsKey(section)) {
        rowsBySection.put(section, new ArrayList());
      }
      TwoColumnItem item = new TwoColumnItem(row);
      // Every row of the page gets the page's draggable flag, false when the key is missing.
      item.draggable = page.optBoolean("draggable");
      ((List) rowsBySection.get(section)).add(item);
    }
    List sections = new ArrayList();
    for (Object title : rowsBySection.keySet()) {
      sections.add(new Section((String) title, (List) rowsBySection.get(title)));
    }
    // The first track's video drives the play and radio buttons; with no tracks it is null and
    // they are left out.
    String firstVideo = tracks.length() > 0 ? tracks.getJSONObject(0).getString("videoId") : null;

    ImmersiveHeaderRenderer header = new ImmersiveHeaderRenderer();
    header.bitField0 |= 1;
    header.title = TextFormats.plainText(page.getString("title"));
    header.description = TextFormats.plainText(page.optString("description"));
    header.landscapeLayout = page.optBoolean("landscapeLayout");
    header.trackingParams = ByteString.copyFromUtf8(id);
    MusicThumbnailRenderer thumbnail = new MusicThumbnailRenderer();
    thumbnail.thumbnail = new ThumbnailDetails();
    // The header image is square: the width, 544 when unset, is used for both sides.
    int width = page.optInt("thumbnailWidth", 544);
    thumbnail.thumbnail.thumbnails.add(new Thumbnail(page.getString("thumbnail"), width, width));
    header.thumbnail = RendererWrapper.of(MusicThumbnailRendererOuterClass.musicThumbnailRenderer, thumbnail);
    // Without "buttons" the header has no play, radio or description toggle.
    if (buttons != null) {
      if (firstVideo != null) {
        // Play and radio share the endpoint shape and differ only in the radio flag, false and
        // true.
        header.playButton = button(buttons.optString("play"), new WatchEndpoint(id, firstVideo, false));
        header.radioButton = button(buttons.optString("radio"), new WatchEndpoint(id, firstVideo, true));
      }
      ToggleButtonRenderer toggle = new ToggleButtonRenderer();
      // Bit 0x2000 marks toggledText as set; the text comes from "less".
      toggle.bitField0 |= 0x2000;
      toggle.toggledText = TextFormats.plainText(buttons.optString("less"));
      header.descriptionToggleButton = RendererWrapper.of(ButtonRendererOuterClass.toggleButtonRenderer, toggle);
    }
    // The renderer is always built and gets its count text from the page's "subtitle", but it is
    // attached only when the page names a channel.
    SubscribeButtonRenderer subscribe = new SubscribeButtonRenderer();
    subscribe.bitField0 |= 0x40;
    subscribe.subscriberCountText = TextFormats.plainText(page.optString("subtitle"));
    if (page.has("channelId")) {
      subscribe.channelId = page.getString("channelId");
      subscribe.subscribeText = TextFormats.plainText(buttons.optString("subscribe"));
      subscribe.unsubscribeText = TextFormats.plainText(buttons.optString("subscribed"));
      header.subscribeButton = RendererWrapper.of(SubscribeButtonRendererOuterClass.subscribeButtonRenderer, subscribe);
    }
    // The type is read again here; anything but "album" counts as a playlist.
    int pageType = "album".equals(page.getString("type")) ? PAGE_TYPE_ALBUM : PAGE_TYPE_PLAYLIST;
    // The response is a fresh empty BrowseResponse, and a missing "sideloaded" reads as false.
    return new SectionListModel(new BrowseResponse(), header, null, pageType,
        page.optBoolean("sideloaded"), sections);
  }

  /**
   * Callers pass optString results, so a missing label gives a button with empty text.
   */
  private static RendererWrapper button(String text, WatchEndpoint command) {
    ButtonRenderer button = new ButtonRenderer();
    button.text = TextFormats.plainText(text);
    button.command = command;
    return RendererWrapper.of(ButtonRendererOuterClass.buttonRenderer, button);
  }

  /** A row's parts beyond its title: subtitle, index, thumbnail, badges, menus, swipe actions, overlay. */
  private static void readRowParts(JSONObject track, ItemRenderer row, String pageId, int number, boolean album)
      throws JSONException {
    String videoId = track.getString("videoId");
    // Bit 0x80 is set on every row.
    row.bitField0 |= 0x80;
    if (track.has("subtitle")) {
      row.subtitle = TextFormats.plainText(track.getString("subtitle"));
    }
    // Album rows show their track number; other rows show a thumbnail, which falls back to a
    // bundled cover resource when "thumbnail" is absent and is always given a size of 1 by 1.
    if (album) {
      row.index = TextFormats.plainText(Integer.toString(number));
    } else {
      MusicThumbnailRenderer thumbnail = new MusicThumbnailRenderer();
      thumbnail.thumbnail = new ThumbnailDetails();
      thumbnail.thumbnail.thumbnails.add(new Thumbnail(
          track.optString("thumbnail", "android.resource://anddea.yrf.youtube.music/drawable/empty_state_cover_square"), 1, 1));
      row.thumbnail = RendererWrapper.of(MusicThumbnailRendererOuterClass.musicThumbnailRenderer, thumbnail);
    }
    if (track.has("customIndex")) {
      CustomIndexColumnRenderer column = new CustomIndexColumnRenderer();
      column.text = TextFormats.plainText(track.getString("customIndex"));
      row.customIndexColumn = RendererWrapper.of(MusicCustomIndexColumnRendererOuterClass.musicCustomIndexColumnRenderer, column);
    }
    // The null check in the loop condition lets tracks without badges skip the loop.
    JSONArray badges = track.optJSONArray("badges");
    for (int i = 0; badges != null && i < badges.length(); i++) {
      row.subtitleBadges.add(badge(badges.getJSONObject(i)));
    }
    // Every row gets a play overlay; availableOffline and its bit 2 are set only when "downloaded"
    // is present, so an absent key differs from false.
    PlayButtonOverlayRenderer overlay = new PlayButtonOverlayRenderer();
    overlay.videoId = videoId;
    if (track.has("downloaded")) {
      overlay.bitField0 |= 2;
      overlay.availableOffline = track.getBoolean("downloaded");
    }
    row.thumbnailOverlays.add(RendererWrapper.of(
        MusicItemThumbnailOverlayRendererOuterClass.musicItemThumbnailOverlayRenderer, overlay));
    // "topLevelButtons" is read only inside a menu, so a track without "menu" gets neither, and
    // buttonsStyle stays unset.
    if (track.has("menu")) {
      MenuRenderer menu = new MenuRenderer();
      JSONArray items = track.getJSONArray("menu");
      for (int i = 0; i < items.length(); i++) {
        menu.items.add(rowButton(items.getJSONObject(i), pageId, videoId));
      }
      JSONArray buttons = track.optJSONArray("topLevelButtons");
      for (int i = 0; buttons != null && i < buttons.length(); i++) {
        menu.topLevelButtons.add(rowButton(buttons.getJSONObject(i), pageId, videoId));
      }
      row.menu = RendererWrapper.of(MenuRendererOuterClass.menuRenderer, menu);
      row.buttonsStyle = track.optInt("buttonsStyle", 1);
    }
    JSONObject swipe = track.optJSONObject("swipe");
    if (swipe != null) {
      SwipeableRowRenderer actions = new SwipeableRowRenderer();
      // Either swipe side may be absent and is then null; the row still gets bit 0x200.
      actions.startAction = swipe.has("start") ? rowButton(swipe.getJSONObject("start"), pageId, videoId) : null;
      actions.endAction = swipe.has("end") ? rowButton(swipe.getJSONObject("end"), pageId, videoId) : null;
      row.bitField0 |= 0x200;
      row.swipeableRowRenderer = RendererWrapper.of(MusicSwipeableRowRendererOuterClass.musicSwipeableRowRenderer, actions);
    }
    JSONArray reveal = track.optJSONArray("reveal");
    if (reveal != null) {
      SwipeToRevealRenderer buttons = new SwipeToRevealRenderer();
      for (int i = 0; i < reveal.length(); i++) {
        buttons.buttons.add(RendererWrapper.of(ButtonRendererOuterClass.buttonRenderer,
            rowButton(reveal.getJSONObject(i), pageId, videoId)));
      }
      // Bit 0x100 marks the reveal renderer, which can hold zero buttons when the array is empty.
      row.bitField0 |= 0x100;
      row.swipeToRevealRenderer = RendererWrapper.of(
          MusicSwipeToRevealButtonRendererOuterClass.musicSwipeToRevealButtonRenderer, buttons);
    }
    // Both fall back to 1 when their keys are missing.
    row.displayStyle = track.optInt("displayStyle", 1);
    row.availability = track.optInt("availability", 1);
    if (track.has("accessibility")) {
      row.accessibilityData = new AccessibilityData(track.getString("accessibility"));
    }
    if (track.has("details")) {
      row.details = new ItemDetails();
      // valueCase 2 marks value as the string case of the details.
      row.details.valueCase = 2;
      row.details.value = track.getString("details");
    }
  }

  private static Object badge(JSONObject badge) throws JSONException {
    // A badge with "icon" becomes an icon badge and ignores any text keys; any other badge needs
    // "text".
    if (badge.has("icon")) {
      IconBadgeRenderer icon = new IconBadgeRenderer();
      // Bit 4 marks the icon as set; a label adds bit 8.
      icon.bitField0 = 4;
      icon.icon = new IconData();
      // The name must match an IconType constant exactly, case included; any other name becomes
      // IconType.UNKNOWN.
      icon.icon.iconType = Enums.getIfPresent(IconType.class, badge.getString("icon")).or(IconType.UNKNOWN).value;
      if (badge.has("label")) {
        icon.bitField0 |= 8;
        icon.accessibility = new AccessibilityData(badge.getString("label"));
      }
      return icon;
    }
    TextBadgeRenderer text = new TextBadgeRenderer();
    text.text_ = TextFormats.plainText(badge.getString("text"));
    if (badge.has("background")) {
      text.bitField0_ |= 4;
      // Color.parseColor takes forms like "#FF0000", which gives 0xFFFF0000, or "#80FF0000"; an
      // unknown colour throws IllegalArgumentException, which fails the browse future.
      text.backgroundColor_ = Color.parseColor(badge.getString("background"));
    }
    if (badge.has("textColor")) {
      text.bitField0_ |= 8;
      text.textColor_ = Color.parseColor(badge.getString("textColor"));
    }
    if (badge.has("border")) {
      text.bitField0_ |= 0x10;
      text.borderColor_ = Color.parseColor(badge.getString("border"));
    }
    return text;
  }

  /** A button of a row: it opens a page, or plays (or starts a radio from) a video of this page. */
  static ButtonRenderer rowButton(JSONObject button, String pageId, String videoId) throws JSONException {
    ButtonRenderer renderer = new ButtonRenderer();
    renderer.text = TextFormats.plainText(button.getString("text"));
    // "browseId" wins over any video keys; otherwise the button plays its own "videoId", or the
    // row's video when it has none, as a radio only if "radio" is true.
    renderer.command = button.has("browseId") ? new BrowseEndpoint(button.getString("browseId"))
        : new WatchEndpoint(pageId, button.optString("videoId", videoId), button.optBoolean("radio"));
    return renderer;
  }
}
