package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

/** Puts accessibility labels on a row's views. */
public final class AccessibilityHelper {
    private final View contentView;
    private final TextView subtitleView;

    AccessibilityHelper(View contentView, TextView subtitleView) {
        this.contentView = contentView;
        this.subtitleView = subtitleView;
    }

    /** A row's details string is read out with its content. */
    public final void bind(BindingContext context, ItemRenderer renderer) {
        contentView.setContentDescription((String) renderer.details.value);
    }

    public final void unbind(UnbindContext pool) {
        contentView.setContentDescription(null);
    }

    /** A view with a label is read out, so it is important for accessibility again. */
    public static void applyAccessibilityData(View view, AccessibilityData data) {
        view.setContentDescription(data.label.isEmpty() ? null : data.label);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    public static AccessibilityManager getManager(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}

