package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the content API server, run in process. It answers from the catalog (Catalog,
 * stubs/catalog.json): a browse request gets the page with that browse id, an unknown id gets a
 * 404 error; a search gets the page that holds the first track the query's words find. Answers
 * are JSON text, as from a server. Its typed Ask and voice-language parts are AskMusicServer and
 * VoiceSettingsServer.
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
}
