package unnamed;

/** Opens the sheet's tabs. */
public final class SheetNavigator {}
