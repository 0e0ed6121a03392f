package unnamed;

/** Plays a playlist (from one of its videos), or a radio seeded by it. */
public final class WatchEndpoint {
  public final String playlistId;
  public final String videoId;
  public final boolean radio;
  public MusicSupportedConfigs musicSupportedConfigs_;

  public WatchEndpoint(String playlistId, String videoId, boolean radio) {
    this.playlistId = playlistId;
    this.videoId = videoId;
    this.radio = radio;
  }
}
