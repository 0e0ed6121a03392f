package unnamed;

/** Logs companion ad events. */
public final class AdEventLogger {}
