package unnamed;

/** Animates the player page's transitions. */
public final class TransitionController {}
