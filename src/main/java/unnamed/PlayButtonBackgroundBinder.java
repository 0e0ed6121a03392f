/*
 * applyBackground is the left-to-right case of applyDirectionalBackground. That method reads the
 * colour list out of the style and sets a single colour, a gradient, or no background.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.List;

/** Paints a play button's background from its style: one colour, or a gradient of several. */
public final class PlayButtonBackgroundBinder {
    private PlayButtonBackgroundBinder() {}

    public static void applyBackground(BindingContext context, View view, BackgroundStyle style) {
        applyDirectionalBackground(context, view, style, false);
    }

    public static void applyDirectionalBackground(BindingContext context, View view, BackgroundStyle style, boolean isRtl) {
        // A missing style, a style whose case is not 1, or an empty colour list each clear the
        // background.
        if (style == null || style.styleCase != 1 || ((ColorList) style.style).colors.isEmpty()) {
            view.setBackground(null);
            return;
        }
        List colors = ((ColorList) style.style).colors;
        if (colors.size() == 1) {
            // Colours are stored as Long; the cast to int keeps the low 32 bits as the ARGB value.
            view.setBackground(new ColorDrawable((int) (long) (Long) colors.get(0)));
            return;
        }
        int[] gradient = new int[colors.size()];
        for (int i = 0; i < gradient.length; i++) {
            gradient[i] = (int) (long) (Long) colors.get(i);
        }
        // The colours are spread evenly in list order. With isRtl the first colour is at the right
        // edge, so [A, B] runs from B on the left to A on the right.
        view.setBackground(new GradientDrawable(isRtl ? GradientDrawable.Orientation.RIGHT_LEFT
                : GradientDrawable.Orientation.LEFT_RIGHT, gradient));
    }
}
