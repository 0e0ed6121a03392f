package unnamed;

/** What the playback buttons show of the player. */
public interface ControlsListener {
  boolean isPlaying();

  boolean hasNext();

  boolean hasPrevious();
}
