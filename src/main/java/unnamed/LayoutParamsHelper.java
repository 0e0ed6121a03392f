/*
 * Copies a view's start, top, end and bottom margins into a ViewMargins, and writes such a
 * snapshot back onto a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;

public final class LayoutParamsHelper {
    private LayoutParamsHelper() {}

    /**
     * Returns empty when the params carry no margins. Start and end are the
     * layout-direction-relative margins, not left and right.
     */
    public static Optional capture(ViewGroup.LayoutParams params) {
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return Optional.empty();
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        return Optional.of(new ViewMargins(margins.getMarginStart(), margins.topMargin, margins.getMarginEnd(),
                margins.bottomMargin));
    }

    public static void apply(ViewMargins margins, View view) {
        // The view must already have MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(margins.start);
        params.topMargin = margins.top;
        params.setMarginEnd(margins.end);
        params.bottomMargin = margins.bottom;
        // Setting the params again makes the view lay out with the new margins.
        view.setLayoutParams(params);
    }
}
