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
    for (int i = 0; item.badges != null && i < item.badges.length(); i++) {
      renderers.add(new BadgeRenderer(item.badges.optString(i)));
    }
    return renderers;
  }
}
