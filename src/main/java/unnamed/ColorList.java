package unnamed;

import java.util.ArrayList;
import java.util.List;

/** ARGB colours of a background, one or a gradient. */
public final class ColorList {
    public static final ColorList DEFAULT_INSTANCE = new ColorList();

    public List colors = new ArrayList();

    public final Object createBuilder() {
        return new ColorListBuilder();
    }

    public final void ensureColorsIsMutable() {}
}
