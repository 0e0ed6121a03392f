package unnamed;

/** The action bar's settings. */
public final class ActionSettings {}
