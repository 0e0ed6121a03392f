package unnamed;

/** What the controls read of the player. */
public interface PlayerInfo {
  boolean isPlaying();

  boolean hasNext();

  boolean hasPrevious();
}
