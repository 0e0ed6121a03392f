package unnamed;

/** A companion banner in the player page. */
public final class CompanionBanner {}
