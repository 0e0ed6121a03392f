package unnamed;

/** Helps the action bar log its buttons. */
public final class VisualElementHelper {}
