package unnamed;

/** Makes the artwork pager's items. */
public final class PagerItemFactory {}
