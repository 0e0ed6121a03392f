package unnamed;

import com.google.protobuf.ByteString;

/** One track of a page: its title, its artist line and the command that plays it. */
public final class ItemRenderer {
  public FormattedString title;
  public FormattedString subtitle;
  public Object navigationEndpoint;
  public ByteString trackingParams = ByteString.EMPTY;
}
