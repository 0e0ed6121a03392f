package unnamed;

/** How downloaded tracks are marked. */
public interface OfflineSettings {
  /** The downloaded mark over the thumbnail, else beside the byline. */
  boolean isOfflineBadgeOverThumbnail();
}
