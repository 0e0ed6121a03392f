package unnamed;

/** Tells a row's thumbnail presenters which corner radius to draw with. */
public final class CornerRadiusSetter {
    public static final String KEY = "thumbnailCornerRadius";

    private final int dimenRes;

    public CornerRadiusSetter(int dimenRes) {
        this.dimenRes = dimenRes;
    }

    public final void apply(BindingContext context, Object unused, int unused2) {
        context.put(KEY, dimenRes);
    }
}
