package unnamed;

/** Helps the page log interactions. */
public final class InteractionHelper {}
