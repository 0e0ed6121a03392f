package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the content API server, run in process. It reads the page catalog (the
 * catalog.json resource from stubs/) and answers requests from it: a browse request gets the
 * page with that browse id, an unknown id gets a 404 error. Answers are JSON text, as from a
 * server.
 */
public final class ContentServer {
  private final JSONArray pages;

  public ContentServer(InputStream catalog) throws IOException, JSONException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = catalog.read(buffer)) > 0; ) {
      bytes.write(buffer, 0, n);
    }
    pages = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("pages");
  }

  public static ContentServer fromCatalogResource() throws IOException, JSONException {
    try (InputStream in = ContentServer.class.getResourceAsStream("/catalog.json")) {
      return new ContentServer(in);
    }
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
}
