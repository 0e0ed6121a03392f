package unnamed;

/** What the screen's status overlay tells of; the slim bar shows CONNECTING and OFFLINE. */
public enum StatusOverlay {
  NONE,
  LOADING,
  ERROR,
  CONNECTING,
  PLAYING,
  DOWNLOADING,
  UPLOADING,
  OFFLINE
}
