package unnamed;

/** A side panel of a page, e.g. its comments or its description. */
public final class EngagementPanelRenderer {}
