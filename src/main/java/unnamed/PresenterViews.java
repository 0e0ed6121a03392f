/*
 * View-group helpers for child presenters. addPresenter and recycleChildren work as a pair: a
 * presenter's view is tagged with it when added, and recycling reads that tag to unbind each
 * presenter before all children are removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Adds child presenters' views to a group, and unbinds and removes them again. */
public final class PresenterViews {
    private PresenterViews() {}

    public static void recycleChildren(ViewGroup group, UnbindContext pool) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Object presenter = group.getChildAt(i).getTag(anddea.yrf.youtube.music.R.id.presenter_tag);
            // Children without a Presenter tag are just removed.
            if (presenter instanceof Presenter) {
                ((Presenter) presenter).unbind(pool);
            }
        }
        group.removeAllViews();
    }

    public static void resetOffsets(View view, int x, int y) {
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    public static void setHorizontalPadding(View view, int start, int end) {
        // Only start and end change; top and bottom padding are kept, and relative padding flips
        // sides in right-to-left layouts.
        view.setPaddingRelative(start, view.getPaddingTop(), end, view.getPaddingBottom());
    }

    public static BindingContext withParent(View parent, BindingContext context) {
        BindingContext child = new BindingContext(context);
        child.put("parentView", parent);
        return child;
    }

    public static void addPresenter(Object model, ViewGroup group, UnbindContext pool, BindingContext context) {
        ItemPresenter presenter = PresenterPool.createPresenter(pool, model, group);
        // No factory for the model means nothing is added.
        if (presenter != null) {
            presenter.bind(context, model);
            PresenterPool.tagView(presenter.getView(), presenter, pool.keyFor(model));
            group.addView(presenter.getView());
        }
    }

    public static void addBadges(List badges, ViewGroup group, UnbindContext pool, BindingContext context) {
        for (Object badge : badges) {
            addPresenter(badge, group, pool, context);
        }
    }

    public static void setAccessibility(View view, AccessibilityData data) {
        // An empty label clears the description rather than setting an empty one.
        view.setContentDescription(data.label.isEmpty() ? null : data.label);
    }
}
