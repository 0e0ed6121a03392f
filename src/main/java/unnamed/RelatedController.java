package unnamed;

/** The related tab of the sheet. */
public final class RelatedController {}
