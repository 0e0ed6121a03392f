package unnamed;

import android.view.View;

/** Puts a renderer's accessibility label on a view. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {}

    /** A view with a label is read out, so it is important for accessibility again. */
    public static void applyAccessibilityData(View view, AccessibilityData data) {
        view.setContentDescription(data.label.isEmpty() ? null : data.label);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
