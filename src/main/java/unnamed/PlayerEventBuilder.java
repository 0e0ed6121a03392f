/*
 * Mutable counterpart of a player event, holding only its name for logging.
 */
package unnamed;

public final class PlayerEventBuilder {
  public final String name;

  public PlayerEventBuilder(String name) {
    this.name = name;
  }
}
