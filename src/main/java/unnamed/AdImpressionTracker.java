package unnamed;

/** Tracks companion ad impressions. */
public final class AdImpressionTracker {}
