package unnamed;

/** Given to a row; the row keeps it and needs nothing from it. */
public final class LayoutBinder {
}
