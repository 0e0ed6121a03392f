package unnamed;

/** Renders the sheet's tabs. */
public final class SheetTabRenderer {}
