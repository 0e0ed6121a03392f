package unnamed;

/** What companion ads render with. */
public final class AdRendererContext {}
