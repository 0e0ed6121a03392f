/*
 * Callbacks a player sends when its state or flags change.
 */
package unnamed;

public interface PlayerListener {
  void onPlaybackStateChanged(int state, int previousState);

  void onPlayerFlagsChanged(int flags);
}
