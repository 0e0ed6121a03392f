package unnamed;

/** The item size a collection asks its items for through the binding context. */
public final class CollectionStyleResolver {
    public static final String ITEM_SIZE = "collectionStyleItemSize";

    private CollectionStyleResolver() {}

    public static CollectionStyleItemSize resolveItemSize(BindingContext context, CollectionStyleItemSize fallback) {
        Object size = context == null ? null : context.get(ITEM_SIZE);
        return size instanceof CollectionStyleItemSize ? (CollectionStyleItemSize) size : fallback;
    }
}
