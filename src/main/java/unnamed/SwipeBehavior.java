package unnamed;

import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/** Keeps one row of a list open at a time: opening one closes the others. */
public final class SwipeBehavior {
    private final List layouts = new ArrayList();

    public final void attach(SwipeLayout layout) {
        layouts.add(layout);
        layout.listener = () -> {
            for (Object other : layouts) {
                if (other != layout) {
                    ((SwipeLayout) other).reset();
                }
            }
        };
    }

    public final void detach(SwipeLayout layout) {
        layouts.remove(layout);
        layout.listener = null;
    }
}
