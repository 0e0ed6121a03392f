package unnamed;

/** An event of the player to log. */
public final class PlayerEvent {
  public final String name;

  public PlayerEvent(String name) {
    this.name = name;
  }

  public final PlayerEventBuilder toBuilder() {
    return new PlayerEventBuilder(name);
  }
}
