/*
 * Resolves a theme attribute to a colour: a colour resource it points to is read through the
 * context, and otherwise the attribute's raw data is used.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {
    private ThemeColors() {}

    public static int resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
