package unnamed;

/** The player's configuration. */
public interface PlayerConfig {
  int getMaximumConsecutiveSkippedUnplayableVideos();
}
