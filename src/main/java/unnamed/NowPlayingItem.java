/*
 * Reads one queue track from a JSON object in the constructor, and builds its queue row from that
 * same object. Missing keys fall back to empty strings, zero or false, and to null for thumbnail,
 * likes, badges and tooltip. A tooltip becomes the single cast-button item of the renderer array,
 * which is otherwise empty.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protos.youtube.api.innertube.WatchEndpointOuterClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One track of the play queue, as the content server sends it. */
public final class NowPlayingItem {
  /**
   * The anchor that OverlayFilter matches to keep the tooltip for the cast button.
   */
  private static final String CAST_BUTTON = "cast_button";
  public final String videoId;
  public final long durationMs;
  public final boolean playable;
  public final boolean video;
  public final String likes;
  public final JSONArray badges;
  /** The track's cover, its page's unless it has its own. */
  public final String thumbnail;
  public final StreamStatus stream;
  /** How many times the track's stream fails to load before it plays. */
  public final int failedLoads;
  public final boolean downloaded;
  /** The track's row in the queue. */
  public final PlaylistPanelVideoRenderer renderer;
  private final String title;
  private final String artist;
  private final Object[] renderers;

  public NowPlayingItem(JSONObject track) {
    videoId = track.optString("videoId");
    title = track.optString("title");
    artist = track.optString("artist");
    durationMs = track.optLong("durationMs");
    String streamType = track.optString("stream");
    // Any other stream value, or none, gives DEFAULT.
    stream = streamType.equals("live") ? StreamStatus.LIVE_STREAM
        : streamType.equals("live_offline") ? StreamStatus.LIVE_STREAM_OFFLINE : StreamStatus.DEFAULT;
    // An offline live stream has nothing streamed yet, so no duration.
    playable = track.optBoolean("playable", true) && (durationMs > 0 || stream == StreamStatus.LIVE_STREAM_OFFLINE);
    thumbnail = track.optString("thumbnail", null);
    failedLoads = track.optInt("failedLoads");
    video = track.optBoolean("video");
    likes = track.optString("likes", null);
    badges = track.optJSONArray("badges");
    downloaded = track.optBoolean("downloaded");
    renderer = queueRow(track);
    String tooltip = track.optString("tooltip", null);
    renderers = tooltip == null ? new Object[0]
        : new Object[] {new RendererItem(RendererItem.TOOLTIP, CAST_BUTTON, new Overlay(tooltip))};
  }

  public final String getTitle() {
    return title;
  }

  public final String getArtist() {
    return artist;
  }

  public final Object[] getRendererArray() {
    return renderers;
  }

  /**
   * The row: title, byline (the track's subtitle, else its artist), cover, the icon badges that
   * show in the queue (an optional "displayModes" list) and the live badges, the endpoint that
   * plays it (a video or an audio track), its drag mode ("locked"), style and menu.
   */
  private static PlaylistPanelVideoRenderer queueRow(JSONObject track) {
    PlaylistPanelVideoRenderer row = new PlaylistPanelVideoRenderer();
    String videoId = track.optString("videoId");
    row.bitField0_ = 1 | 2 | 0x100;
    row.title_ = TextFormats.plainText(track.optString("title"));
    row.byline_ = TextFormats.plainText(track.optString("subtitle", track.optString("artist")));
    row.thumbnail_ = new ThumbnailDetails();
    // With no thumbnail key, the row shows the app's bundled empty square cover.
    row.thumbnail_.thumbnails.add(new Thumbnail(track.optString("thumbnail",
        "android.resource://anddea.yrf.youtube.music/drawable/empty_state_cover_square"), 1, 1));
    JSONArray badges = track.optJSONArray("badges");
    // Each badge adds one entry to the row, even a badge with neither "icon" nor a true "live",
    // which stays empty.
    for (int i = 0; badges != null && i < badges.length(); i++) {
      JSONObject badge = badges.optJSONObject(i);
      BadgeSupportedRenderers supported = new BadgeSupportedRenderers();
      // A badge with both "icon" and "live" becomes an inline badge only.
      if (badge.has("icon")) {
        MusicInlineBadgeRenderer inline = new MusicInlineBadgeRenderer();
        inline.icon = new IconData();
        inline.icon.iconType = IconType.valueOf(badge.optString("icon")).value;
        inline.accessibilityData = badge.has("label") ? new AccessibilityData(badge.optString("label")) : null;
        JSONArray modes = badge.optJSONArray("displayModes");
        for (int j = 0; modes != null && j < modes.length(); j++) {
          // A mode "X" looks up MUSIC_INLINE_BADGE_DISPLAY_MODE_X and is stored as its ordinal; a
          // name the enum lacks makes valueOf throw IllegalArgumentException.
          inline.displayModes_.add(MusicInlineBadgeDisplayMode.valueOf("MUSIC_INLINE_BADGE_DISPLAY_MODE_" + modes.optString(j)).ordinal());
        }
        supported.bitField0_ = 0x2000000;
        supported.musicInlineBadgeRenderer_ = inline;
      } else if (badge.optBoolean("live")) {
        supported.bitField0_ = 2;
        supported.liveBadgeRenderer_ = new LiveBadgeRenderer();
        supported.liveBadgeRenderer_.label = TextFormats.plainText(badge.optString("text"));
      }
      row.badges_.add(supported);
    }
    WatchEndpoint watch = new WatchEndpoint("", videoId, false);
    watch.musicSupportedConfigs_ = new MusicSupportedConfigs();
    watch.musicSupportedConfigs_.bitField0_ = 1;
    watch.musicSupportedConfigs_.musicConfig_ = new MusicConfig();
    // A true "video" flag marks the endpoint as OMV and anything else as ATV, stored as the enum's
    // ordinal, so MusicVideoType.forNumber maps it back.
    watch.musicSupportedConfigs_.musicConfig_.musicVideoType_ = (track.optBoolean("video")
        ? MusicVideoType.MUSIC_VIDEO_TYPE_OMV : MusicVideoType.MUSIC_VIDEO_TYPE_ATV).ordinal();
    // The watch endpoint travels as an extension on a default command, which becomes the row's
    // navigation endpoint.
    row.navigationEndpoint_ = (InnertubeCommand) ((InnertubeCommandBuilder) InnertubeCommand.DEFAULT_INSTANCE.createBuilder())
        .setExtension(WatchEndpointOuterClass.watchEndpoint, watch).build();
    row.dragBehavior_ = new DragBehavior();
    row.dragBehavior_.mode_ = track.optBoolean("locked") ? 2 : 1;
    row.displayStyle_ = track.optInt("displayStyle", 1);
    JSONArray items = track.optJSONArray("menu");
    if (items != null) {
      row.menu_ = new MenuWrapper();
      row.menu_.bitField0_ = 1;
      row.menu_.menuRenderer_ = new MenuRenderer();
      for (int i = 0; i < items.length(); i++) {
        // A menu entry that is not a JSON object makes getJSONObject throw, and the rethrown
        // unchecked exception fails the whole constructor instead of skipping the entry.
        try {
          row.menu_.menuRenderer_.items.add(BrowseClient.rowButton(items.getJSONObject(i), track.optString("playlistId"), videoId));
        } catch (JSONException e) {
          throw new IllegalArgumentException(e);
        }
      }
    }
    // The tracking params are the videoId's UTF-8 bytes.
    row.trackingParams_ = ByteString.copyFromUtf8(videoId);
    return row;
  }
}
