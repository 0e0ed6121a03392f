/*
 * Stream kinds: default, live, or live but offline.
 */
package unnamed;

public enum StreamStatus {
  DEFAULT,
  LIVE_STREAM,
  LIVE_STREAM_OFFLINE
}
