package unnamed;

/** A background; styleCase 1 holds a ColorList in style. */
public final class BackgroundStyle {
    public static final BackgroundStyle DEFAULT_INSTANCE = new BackgroundStyle();

    public int styleCase;
    public Object style;

    public final Object createBuilder() {
        return new BackgroundStyleBuilder();
    }
}
