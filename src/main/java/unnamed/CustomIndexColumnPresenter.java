/*
 * Shows a row's index column text in one TextView built once and handed out by every getView call.
 * bind casts the model to CustomIndexColumnRenderer and formats its text. unbind clears the text
 * so a recycled row shows no stale index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A row's own index column: its text, e.g. a chart position. */
public final class CustomIndexColumnPresenter implements ItemPresenter {
    private final TextView view;

    public CustomIndexColumnPresenter(Context context) {
        view = new TextView(context);
        view.setTextColor(context.getColor(anddea.yrf.youtube.music.R.color.yt_white1_opacity70));
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void bind(BindingContext bindingContext, Object model) {
        view.setText(TextFormatter.toSpanned(((CustomIndexColumnRenderer) model).text));
    }

    @Override
    public final void unbind(UnbindContext unbindContext) {
        view.setText(null);
    }
}
