package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in data: reads stubs/catalog.json, the small catalog that the server replacements in
 * stubs/ answer from, and finds its tracks by words.
 */
public final class Catalog {
  public final JSONObject root;

  public Catalog(JSONObject root) {
    this.root = root;
  }

  /** The catalog resource that the system property music.catalog names, else catalog.json. */
  public static Catalog load() {
    try (InputStream in = Catalog.class.getResourceAsStream(System.getProperty("music.catalog", "/catalog.json"))) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      in.transferTo(bytes);
      return new Catalog(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("catalog.json", e);
    }
  }

  /** Each track as {page, track}, for all pages. */
  public final List<JSONObject[]> tracks() {
    List<JSONObject[]> tracks = new ArrayList<>();
    JSONArray pages = root.optJSONArray("pages");
    for (int i = 0; pages != null && i < pages.length(); i++) {
      JSONObject page = pages.optJSONObject(i);
      JSONArray pageTracks = page.optJSONArray("tracks");
      for (int j = 0; pageTracks != null && j < pageTracks.length(); j++) {
        tracks.add(new JSONObject[] {page, pageTracks.optJSONObject(j)});
      }
    }
    return tracks;
  }

  /** The tracks whose title or artist, or whose page's title, holds one of the query's words. */
  public final List<JSONObject[]> search(String query) {
    List<JSONObject[]> found = new ArrayList<>();
    List<String> words = words(query);
    for (JSONObject[] track : tracks()) {
      List<String> text = words(track[0].optString("title") + " " + track[1].optString("title") + " "
          + track[1].optString("artist"));
      for (String word : words) {
        if (text.contains(word)) {
          found.add(track);
          break;
        }
      }
    }
    return found;
  }

  public static List<String> words(String text) {
    List<String> words = new ArrayList<>();
    for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
      if (word.length() > 1) {
        words.add(word);
      }
    }
    return words;
  }
}
