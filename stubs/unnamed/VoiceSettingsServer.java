package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the content API server's voice-language settings: the languages on offer (the
 * "voiceLanguages" of stubs/catalog.json) and each account's stored voice language.
 */
public final class VoiceSettingsServer {
  private final Catalog catalog;
  private final Map<String, String> languages = new HashMap<>();

  public VoiceSettingsServer(Catalog catalog) {
    this.catalog = catalog;
  }

  /** The account's stored voice language code, "" when none is stored. */
  public final synchronized ListenableFuture fetch(AccountRef account) {
    String code = languages.get(account.id);
    return Futures.immediateFuture(code == null ? "" : code);
  }

  /** The languages on offer as "code=name" entries split by ";". */
  public final ListenableFuture languages() {
    StringBuilder listing = new StringBuilder();
    JSONArray offered = catalog.root.optJSONArray("voiceLanguages");
    for (int i = 0; offered != null && i < offered.length(); i++) {
      JSONObject language = offered.optJSONObject(i);
      listing.append(i > 0 ? ";" : "").append(language.optString("code")).append('=').append(language.optString("name"));
    }
    return Futures.immediateFuture(listing.toString());
  }

  /** The visitor id that the server gives this client. */
  public final ListenableFuture visitorData() {
    return Futures.immediateFuture("visitor-" + Integer.toHexString(System.identityHashCode(this)));
  }
}
