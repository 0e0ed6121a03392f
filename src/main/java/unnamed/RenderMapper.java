package unnamed;

/** Maps renderers to presenters. */
public final class RenderMapper {}
