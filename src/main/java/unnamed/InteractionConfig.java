package unnamed;

/** How the page logs interactions. */
public final class InteractionConfig {}
