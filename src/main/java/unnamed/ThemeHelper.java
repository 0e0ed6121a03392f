package unnamed;

/** The page's theme. */
public final class ThemeHelper {}
