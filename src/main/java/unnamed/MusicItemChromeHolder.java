/*
 * Wraps item content in a FrameLayout inflated from music_item_chrome. setContent swaps the child
 * at index 0 for the content view. updateBackground shows the theme's item selector only while the
 * frame is clickable and has a click listener. The byte-array constructor builds a holder whose
 * background is always cleared.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Objects;

public final class MusicItemChromeHolder implements ItemHolder {
    public final FrameLayout itemView;
    private boolean selectorDisabled;
    /**
     * Resolved in the context-only constructor from the theme's defaultItemSelector attribute.
     */
    private final int selectorResId;

    /**
     * With the selector disabled, updateBackground always clears the background, so the 0
     * selector id is never applied.
     */
    public MusicItemChromeHolder(Context context, byte[] marker) {
        this.itemView = (FrameLayout) View.inflate(context, R.layout.music_item_chrome, null);
        selectorDisabled = true;
        this.selectorResId = 0;
    }

    public MusicItemChromeHolder(Context context) {
        Objects.requireNonNull(context);
        this.itemView = (FrameLayout) View.inflate(context, R.layout.music_item_chrome, null);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.defaultItemSelector, typedValue, true);
        this.selectorResId = typedValue.resourceId;
    }

    @Override
    public final View getView() {
        return this.itemView;
    }

    @Override
    public final void setClickableState(boolean clickable) {
        this.itemView.setClickable(clickable);
    }

    @Override
    public final void setContent(View view) {
        Objects.requireNonNull(view);
        FrameLayout frameLayout = this.itemView;
        // Assumes the inflated layout already has a child at index 0. The new content takes that
        // slot, ahead of any other children.
        frameLayout.removeViewAt(0);
        frameLayout.addView(view, 0);
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        FrameLayout frameLayout = this.itemView;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void updateBackground(BindingContext bindingContext) {
        // Call this after setClickListener and setClickableState. The background reflects their
        // state only at the time of this call and is not updated when they change later.
        if (this.selectorDisabled || !this.itemView.hasOnClickListeners() || !this.itemView.isClickable()) {
            this.itemView.setBackground(null);
        } else {
            this.itemView.setBackgroundResource(this.selectorResId);
        }
    }
}
