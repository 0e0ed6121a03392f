/*
 * Every field starts empty rather than null, so a reader never gets null for an unset field; only
 * trackingParams has a setter, and the rest are assigned directly.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** A typed Ask query with the conversation it continues. */
public final class AskMusicRequest {
  public String query = "";
  public String language = "";
  public String country = "";
  public ByteString conversationToken = ByteString.EMPTY;
  public ByteString panelParams = ByteString.EMPTY;
  public ByteString trackingParams = ByteString.EMPTY;

  public final void setTrackingParams(ByteString trackingParams) {
    this.trackingParams = trackingParams;
  }
}
