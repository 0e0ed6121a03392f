package unnamed;

import com.google.protobuf.ByteString;

/** One track of a page: its title, its artist line and the command that plays it. */
public final class ItemRenderer {
  public FormattedText title;
  public FormattedText subtitle;
  public Object navigationEndpoint;
  public ByteString trackingParams = ByteString.EMPTY;
}
