/*
 * Reads the itemWidth value from a binding context, or returns the given default.
 */
package unnamed;

public final class ItemWidths {
    private ItemWidths() {}

    public static int getWidth(BindingContext context, int defaultWidth) {
        return context.getInt("itemWidth", defaultWidth);
    }
}
