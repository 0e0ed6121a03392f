/*
 * Holds a queue row's fields as plain public members; its one method pulls the video ID out of the
 * row's watch endpoint extension.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protos.youtube.api.innertube.WatchEndpointOuterClass;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the play queue. Bits: 1 title, 2 byline, 0x100 endpoint, 0x800 alternate title.
 */
public final class PlaylistPanelVideoRenderer extends ProtoMessage {
  public int bitField0_;
  public FormattedString title_;
  public FormattedString byline_;
  public FormattedString alternateTitle_;
  public ThumbnailDetails thumbnail_;
  /**
   * Starts empty so badge loops work on a row with none.
   */
  public List badges_ = new ArrayList();
  public InnertubeCommand navigationEndpoint_;
  public DragBehavior dragBehavior_;
  public int displayStyle_;
  public MenuWrapper menu_;
  public PlayingIndicatorConfig playingIndicatorConfig_;
  /**
   * Starts as the empty byte string rather than null.
   */
  public ByteString trackingParams_ = ByteString.EMPTY;

  /** The video its watch endpoint plays. */
  public final String videoId() {
    // A row without an endpoint reads through the default command instead of failing on null.
    InnertubeCommand endpoint = navigationEndpoint_ == null ? InnertubeCommand.DEFAULT_INSTANCE : navigationEndpoint_;
    return ((WatchEndpoint) endpoint.getExtension(WatchEndpointOuterClass.watchEndpoint)).videoId;
  }
}
