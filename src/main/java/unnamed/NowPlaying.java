package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What the player plays now: the track's texts and its badge renderers. */
public final class NowPlaying {
  public final NowPlayingItem item;

  public NowPlaying(NowPlayingItem item) {
    this.item = item;
  }

  public final String getName() {
    return item.getArtist();
  }

  public final FormattedString getTitle() {
    return TextFormats.plainText(item.getTitle());
  }

  public final FormattedString getSubtitle() {
    return TextFormats.plainText(item.getArtist());
  }

  public final List getRenderers() {
    List renderers = new ArrayList();
    // The text badges of the track; its icon badges show on its row only.
    for (int i = 0; item.badges != null && i < item.badges.length(); i++) {
      String text = item.badges.optJSONObject(i).optString("text");
      if (!text.isEmpty()) {
        renderers.add(new BadgeRenderer(text));
      }
    }
    return renderers;
  }
}
