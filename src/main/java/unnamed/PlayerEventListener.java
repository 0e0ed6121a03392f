package unnamed;

/** Takes the player's events to log (logPlayerEvent). */
public interface PlayerEventListener {
  void logPlayerEvent(PlayerEvent event);
}
