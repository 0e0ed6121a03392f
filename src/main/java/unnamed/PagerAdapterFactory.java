package unnamed;

/** Makes the artwork pager's adapter. */
public final class PagerAdapterFactory {}
