package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.protobuf.ByteString;
import com.google.protos.youtube.api.innertube.ButtonRendererOuterClass;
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
  public static final int PAGE_TYPE_ALBUM = 1;
  public static final int PAGE_TYPE_PLAYLIST = 2;

  private final Context context;
  private final ContentServer server;
  private final ListeningExecutorService executor;

  public BrowseClient(Context context, ContentServer server, ListeningExecutorService executor) {
    this.context = context;
    this.server = server;
    this.executor = executor;
  }

  /** Fails with NoNetworkException when no network is up, NetworkRequestException on an error answer. */
  public final ListenableFuture browse(String browseId) {
    if (!NetworkUtils.isOnline(context)) {
      return Futures.immediateFailedFuture(new NoNetworkException());
    }
    return executor.submit(() -> {
      JSONObject answer = new JSONObject(server.browse(new JSONObject().put("browseId", browseId).toString()));
      JSONObject error = answer.optJSONObject("error");
      if (error != null) {
        throw new NetworkRequestException(error.getInt("code"), error.getString("message"));
      }
      return readPage(answer.getJSONObject("page"));
    });
  }

  private static SectionListModel readPage(JSONObject page) throws JSONException {
    String id = page.getString("id");
    JSONObject buttons = page.optJSONObject("buttons");
    JSONArray tracks = page.getJSONArray("tracks");
    Map rowsBySection = new LinkedHashMap();
    for (int i = 0; i < tracks.length(); i++) {
      JSONObject track = tracks.getJSONObject(i);
      ItemRenderer row = new ItemRenderer();
      row.title = TextFormats.plainText(track.getString("title"));
      row.subtitle = TextFormats.plainText(track.optString("artist"));
      row.navigationEndpoint = new WatchEndpoint(id, track.getString("videoId"), false);
      row.trackingParams = ByteString.copyFromUtf8(track.getString("videoId"));
      String section = track.optString("section", "Songs");
      if (!rowsBySection.containsKey(section)) {
        rowsBySection.put(section, new ArrayList());
      }
      ((List) rowsBySection.get(section)).add(new TwoColumnItem(row));
    }
    List sections = new ArrayList();
    for (Object title : rowsBySection.keySet()) {
      sections.add(new Section((String) title, (List) rowsBySection.get(title)));
    }
    String firstVideo = tracks.length() > 0 ? tracks.getJSONObject(0).getString("videoId") : null;

    ImmersiveHeaderRenderer header = new ImmersiveHeaderRenderer();
    header.bitField0 |= 1;
    header.title = TextFormats.plainText(page.getString("title"));
    header.description = TextFormats.plainText(page.optString("description"));
    header.landscapeLayout = page.optBoolean("landscapeLayout");
    header.trackingParams = ByteString.copyFromUtf8(id);
    MusicThumbnailRenderer thumbnail = new MusicThumbnailRenderer();
    thumbnail.thumbnail = new ThumbnailDetails();
    int width = page.optInt("thumbnailWidth", 544);
    thumbnail.thumbnail.thumbnails.add(new Thumbnail(page.getString("thumbnail"), width, width));
    header.thumbnail = RendererWrapper.of(MusicThumbnailRendererOuterClass.musicThumbnailRenderer, thumbnail);
    if (buttons != null) {
      header.playButton = button(buttons.optString("play"), new WatchEndpoint(id, firstVideo, false));
      header.radioButton = button(buttons.optString("radio"), new WatchEndpoint(id, firstVideo, true));
      ToggleButtonRenderer toggle = new ToggleButtonRenderer();
      toggle.bitField0 |= 0x2000;
      toggle.toggledText = TextFormats.plainText(buttons.optString("less"));
      header.descriptionToggleButton = RendererWrapper.of(ButtonRendererOuterClass.toggleButtonRenderer, toggle);
    }
    SubscribeButtonRenderer subscribe = new SubscribeButtonRenderer();
    subscribe.bitField0 |= 0x40;
    subscribe.subscriberCountText = TextFormats.plainText(page.optString("subtitle"));
    if (page.has("channelId")) {
      subscribe.channelId = page.getString("channelId");
      subscribe.subscribeText = TextFormats.plainText(buttons.optString("subscribe"));
      subscribe.unsubscribeText = TextFormats.plainText(buttons.optString("subscribed"));
      header.subscribeButton = RendererWrapper.of(SubscribeButtonRendererOuterClass.subscribeButtonRenderer, subscribe);
    }
    int pageType = "album".equals(page.getString("type")) ? PAGE_TYPE_ALBUM : PAGE_TYPE_PLAYLIST;
    return new SectionListModel(new BrowseResponse(), header, null, pageType,
        page.optBoolean("sideloaded"), sections);
  }

  private static RendererWrapper button(String text, WatchEndpoint command) {
    ButtonRenderer button = new ButtonRenderer();
    button.text = TextFormats.plainText(text);
    button.command = command;
    return RendererWrapper.of(ButtonRendererOuterClass.buttonRenderer, button);
  }
}
