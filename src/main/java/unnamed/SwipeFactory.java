/*
 * Makes a swipe-action button by inflating a text item layout, giving it equal start and end
 * padding, and wrapping it in a SpecialtyButton. The action is then bound to the button with a
 * fresh binding context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

/** Makes the button of one swipe action. */
public final class SwipeFactory {
    private final SpecialtyButtonFactory buttonFactory;

    public SwipeFactory(SpecialtyButtonFactory buttonFactory) {
        this.buttonFactory = buttonFactory;
    }

    public final SpecialtyButton create(Context context, ButtonRenderer action) {
        // Inflated with no parent, so the layout's root layout parameters are not applied here.
        TextView view = (TextView) LayoutInflater.from(context)
                .inflate(anddea.yrf.youtube.music.R.layout.generic_button_text_item, null);
        int spacing = context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.item_extra_large_spacing);
        // Relative padding keeps the spacing on the start and end sides in right-to-left layouts
        // as well.
        view.setPaddingRelative(spacing, 0, spacing, 0);
        SpecialtyButton button = buttonFactory.create(view, null, null, null, true);
        button.bind(new BindingContext(), action);
        return button;
    }
}
