package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Keeps the content where it is laid out: the header beside it does not scroll it. */
public final class FixedHeaderBehavior extends CoordinatorLayout.Behavior {
}
