/*
 * Registers and unregisters the listeners that receive player callbacks.
 */
package unnamed;

public interface PlayerStateMonitor {
  void addPlayerListener(PlayerListener listener);

  void removePlayerListener(PlayerListener listener);
}
