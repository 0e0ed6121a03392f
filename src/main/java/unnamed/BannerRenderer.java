package unnamed;

/** A companion banner's data. */
public final class BannerRenderer {}
