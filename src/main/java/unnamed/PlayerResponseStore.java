package unnamed;

/** Keeps the player's last response. */
public final class PlayerResponseStore {}
