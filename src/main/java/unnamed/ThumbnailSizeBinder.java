/*
 * Stores a thumbnail size in a binding context under the ThumbnailSize class name.
 */
package unnamed;

public final class ThumbnailSizeBinder {
    private ThumbnailSizeBinder() {}

    public static void put(BindingContext context, ThumbnailSize size) {
        context.put(ThumbnailSize.class.getName(), size);
    }
}
