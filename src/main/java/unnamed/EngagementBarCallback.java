/*
 * Called once an engagement bar's view is bound. It appends the view to the row presenter's
 * container, then makes the container visible.
 */
package unnamed;

import android.view.View;

/** Puts a bound engagement bar under its row. */
public final class EngagementBarCallback {
    private final TwoColumnItemPresenter presenter;

    public EngagementBarCallback(TwoColumnItemPresenter presenter, OverlayBinder binder, BindingContext context,
            EngagementBarModel model) {
        this.presenter = presenter;
    }

    public final void onBound(View view) {
        presenter.engagementBarContainer.addView(view);
        presenter.engagementBarContainer.setVisibility(View.VISIBLE);
    }
}
