/*
 * Reports which layout the player currently shows.
 */
package unnamed;

public interface PlayerModeHolder {
  PlayerLayoutType getMode();
}
