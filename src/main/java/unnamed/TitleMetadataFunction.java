package unnamed;

import android.text.TextUtils;

import com.google.common.base.Function;

/** Gives the title tag, or the file's name when the file has no title. */
public final class TitleMetadataFunction implements Function<Object, String> {
  private final AudioPreviewPlayerPeer peer;

  public TitleMetadataFunction(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final String apply(Object title) {
    if (!TextUtils.isEmpty((String) title)) {
      return (String) title;
    }
    String name = peer.sourceUri.getLastPathSegment();
    return name == null ? peer.sourceUri.toString() : name;
  }
}
