package unnamed;

/** Keeps the sheet's tab state. */
public final class TabStateStore {}
