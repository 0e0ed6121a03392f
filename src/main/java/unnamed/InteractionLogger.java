package unnamed;

/** Logs the user's interactions with a page. */
public interface InteractionLogger {}
