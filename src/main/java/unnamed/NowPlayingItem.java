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
  private final String title;
  private final String artist;
  private final Object[] renderers;

  public NowPlayingItem(JSONObject track) {
    videoId = track.optString("videoId");
    title = track.optString("title");
    artist = track.optString("artist");
    durationMs = track.optLong("durationMs");
    playable = track.optBoolean("playable", true) && durationMs > 0;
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
