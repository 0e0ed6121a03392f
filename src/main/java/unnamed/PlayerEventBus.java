package unnamed;

/** Carries the player's events. */
public final class PlayerEventBus {}
