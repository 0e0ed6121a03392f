package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the content API server, run in process. It answers from the catalog (Catalog,
 * stubs/catalog.json): a browse request gets the page with that browse id, an unknown id gets a
 * 404 error; a search gets the page that holds the first track the query's words find. A
 * play-queue request gets the tracks of a playlist, or for a radio the seed track and the
 * artist's other tracks after it, each with its page's cover and id. Answers are JSON text, as
 * from a server. Its typed Ask and voice-language parts are AskMusicServer and VoiceSettingsServer.
 */
public final class ContentServer {
  private final Catalog catalog;
  private final JSONArray pages;

  public ContentServer(Catalog catalog) {
    this.catalog = catalog;
    this.pages = catalog.root.optJSONArray("pages");
  }

  /** Answers {"page": {...}} or {"error": {"code": 404, "message": ...}}. */
  public String browse(String requestJson) throws JSONException {
    String browseId = new JSONObject(requestJson).optString("browseId");
    for (int i = 0; i < pages.length(); i++) {
      JSONObject page = pages.getJSONObject(i);
      if (page.getString("id").equals(browseId)) {
        return new JSONObject().put("page", page).toString();
      }
    }
    return new JSONObject().put("error", new JSONObject()
        .put("code", 404)
        .put("message", "No page with browse id " + browseId)).toString();
  }

  /** The browse id of the page holding the first track that the query finds, null for none. */
  public String search(String query) {
    List<JSONObject[]> found = catalog.search(query);
    return found.isEmpty() ? null : found.get(0)[0].optString("id");
  }

  /**
   * Answers {"queue": {"tracks": [...], "colors": {...}}} for {"playlistId", "videoId", "radio"},
   * or a 404 error for an unknown playlist or video.
   */
  public String next(String requestJson) throws JSONException {
    JSONObject request = new JSONObject(requestJson);
    String videoId = request.optString("videoId");
    JSONArray tracks = new JSONArray();
    JSONObject colors = null;
    JSONObject seed = null;
    JSONObject seedPage = null;
    for (int i = 0; i < pages.length(); i++) {
      JSONObject page = pages.getJSONObject(i);
      JSONArray pageTracks = page.getJSONArray("tracks");
      for (int j = 0; j < pageTracks.length(); j++) {
        JSONObject track = pageTracks.getJSONObject(j);
        if (track.getString("videoId").equals(videoId) && seed == null) {
          seed = track;
          seedPage = page;
          colors = request.optBoolean("radio") ? page.optJSONObject("colors") : colors;
        }
        if (!request.optBoolean("radio") && page.getString("id").equals(request.optString("playlistId"))) {
          tracks.put(queued(track, page));
          colors = page.optJSONObject("colors");
        }
      }
    }
    if (request.optBoolean("radio") && seed != null) {
      tracks.put(queued(seed, seedPage));
      for (int i = 0; i < pages.length(); i++) {
        JSONArray pageTracks = pages.getJSONObject(i).getJSONArray("tracks");
        for (int j = 0; j < pageTracks.length(); j++) {
          JSONObject track = pageTracks.getJSONObject(j);
          if (track != seed && track.optString("artist").equals(seed.optString("artist"))) {
            tracks.put(queued(track, pages.getJSONObject(i)));
          }
        }
      }
    }
    if (seed == null || tracks.length() == 0) {
      return new JSONObject().put("error", new JSONObject()
          .put("code", 404)
          .put("message", "No queue for video " + videoId)).toString();
    }
    JSONObject queue = new JSONObject().put("tracks", tracks);
    if (colors != null) {
      queue.put("colors", colors);
    }
    return new JSONObject().put("queue", queue).toString();
  }

  /** A track as a queue sends it: with its page's cover unless it has its own, and its page's id. */
  private static JSONObject queued(JSONObject track, JSONObject page) throws JSONException {
    return new JSONObject(track.toString()).put("thumbnail", track.optString("thumbnail", page.optString("thumbnail")))
        .put("playlistId", page.getString("id"));
  }
}
