package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** One track of the play queue, as the content server sends it. */
public final class NowPlayingItem {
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
  private final String title;
  private final String artist;
  private final Object[] renderers;

  public NowPlayingItem(JSONObject track) {
    videoId = track.optString("videoId");
    title = track.optString("title");
    artist = track.optString("artist");
    durationMs = track.optLong("durationMs");
    String streamType = track.optString("stream");
    stream = streamType.equals("live") ? StreamStatus.LIVE_STREAM
        : streamType.equals("live_offline") ? StreamStatus.LIVE_STREAM_OFFLINE : StreamStatus.DEFAULT;
    // An offline live stream has nothing streamed yet, so no duration.
    playable = track.optBoolean("playable", true) && (durationMs > 0 || stream == StreamStatus.LIVE_STREAM_OFFLINE);
    thumbnail = track.optString("thumbnail", null);
    failedLoads = track.optInt("failedLoads");
    video = track.optBoolean("video");
    likes = track.optString("likes", null);
    badges = track.optJSONArray("badges");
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
}
