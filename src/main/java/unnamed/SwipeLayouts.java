/*
 * Static forwards of a swipe layout's start and end view setters, passing each given list straight
 * through.
 */
package unnamed;

import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;

import java.util.List;

public final class SwipeLayouts {
    private SwipeLayouts() {}

    public static void setStartViews(SwipeLayout layout, List views) {
        layout.setStartViews(views);
    }

    public static void setEndViews(SwipeLayout layout, List views) {
        layout.setEndViews(views);
    }
}
