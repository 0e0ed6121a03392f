/*
 * Creates a fresh AccessibilityHelper on each call, passing the content and subtitle views through
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class AccessibilityHelperFactory {
    public final AccessibilityHelper create(View contentView, TextView subtitleView) {
        return new AccessibilityHelper(contentView, subtitleView);
    }
}
