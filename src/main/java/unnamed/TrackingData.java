package unnamed;

import com.google.protobuf.ByteString;

public final class TrackingData {
  public final ByteString params;

  public TrackingData(ByteString params) {
    this.params = params;
  }
}
