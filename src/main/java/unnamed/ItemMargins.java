package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The page padding that a page's decorators put into a row's binding context. */
public final class ItemMargins {
    private ItemMargins() {}

    public static boolean hasMargins(BindingContext context) {
        return context.get("pagePadding") != null;
    }

    public static void apply(BindingContext context, View view) {
        if (hasMargins(context)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMarginStart(context.getInt("pagePadding", 0));
            view.setLayoutParams(params);
        }
    }
}
