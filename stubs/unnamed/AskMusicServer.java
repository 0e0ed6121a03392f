package unnamed;

import com.google.protobuf.ByteString;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protos.youtube.api.innertube.ShowVoicePanelCommandOuterClass.ShowVoicePanelCommand;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the content API server's typed Ask endpoint. Answers from stubs/catalog.json by
 * word search over page titles, track titles and artists. Each conversation has a token that the
 * next turn sends back; a later turn narrows the tracks that the turn before found. A token this
 * server did not give out fails the request, as the server does.
 */
public final class AskMusicServer {
  private final Catalog catalog;
  private final Map<ByteString, List<JSONObject[]>> conversations = new HashMap<>();

  public AskMusicServer(Catalog catalog) {
    this.catalog = catalog;
  }

  public final synchronized ListenableFuture<VoiceSearchResponse> send(AskMusicRequest request) {
    ByteString token = request.conversationToken;
    List<JSONObject[]> earlier;
    if (token.isEmpty()) {
      token = ByteString.copyFrom(("conversation-" + (conversations.size() + 1)).getBytes(StandardCharsets.UTF_8));
      earlier = new ArrayList<>();
    } else if ((earlier = conversations.get(token)) == null) {
      return Futures.immediateFailedFuture(new IOException("Unknown conversation"));
    }
    DialogModel answer = new DialogModel();
    String query = request.query.trim();
    List<JSONObject[]> found = catalog.search(query);
    List<String> earlierIds = new ArrayList<>();
    for (JSONObject[] track : earlier) {
      earlierIds.add(track[1].optString("videoId"));
    }
    List<JSONObject[]> narrowed = new ArrayList<>();
    for (JSONObject[] track : found) {
      if (earlierIds.contains(track[1].optString("videoId"))) {
        narrowed.add(track);
      }
    }
    if (!narrowed.isEmpty()) {
      found = narrowed;
    }
    if (query.isEmpty()) {
      answer.title = "What would you like to hear?";
      found = earlier;
    } else if (found.isEmpty()) {
      answer.title = "No music found for \u201c" + query + "\u201d";
      found = earlier;
    } else {
      answer.title = found.size() + (found.size() == 1 ? " song" : " songs") + " for \u201c" + query + "\u201d";
      for (JSONObject[] track : found) {
        answer.lines.add(track[1].optString("title") + " \u2014 " + track[1].optString("artist")
            + " (" + track[0].optString("title") + ")");
      }
    }
    conversations.put(token, found);

    ShowVoicePanelCommand panel = new ShowVoicePanelCommand();
    panel.panelType = 3;
    panel.inputHintType = 3;
    VoiceSearchResponse response = new VoiceSearchResponse();
    response.bitField0 = 8;
    response.conversationToken = token;
    response.command = (InnertubeCommand) ((InnertubeCommandBuilder) InnertubeCommand.DEFAULT_INSTANCE.toBuilder())
        .setExtension(ShowVoicePanelCommand.showVoicePanelCommand, panel)
        .setExtension(DialogModel.dialogModel, answer)
        .build();
    return Futures.immediateFuture(response);
  }

  /** Things to try saying: a page of the catalog to play, for each page. */
  public final List<String> suggestions() {
    List<String> suggestions = new ArrayList<>();
    JSONArray pages = catalog.root.optJSONArray("pages");
    for (int i = 0; pages != null && i < pages.length(); i++) {
      suggestions.add("Play " + pages.optJSONObject(i).optString("title"));
    }
    return suggestions;
  }
}
