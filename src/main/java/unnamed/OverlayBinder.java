/*
 * Binds by writing the renderer's content, through String.valueOf, into one reused TextView and
 * handing that view to the callback. unbind clears the text and detaches the view from its parent,
 * so a later bind can attach it again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Shows an engagement bar element and hands its view to the callback. */
public final class OverlayBinder {
    public PlayerConfig playerConfig;
    public final TextView view;

    public OverlayBinder(Context context) {
        view = new TextView(context);
    }

    public final void bind(BindingContext context, EngagementBarModel model, EngagementBarCallback callback) {
        view.setText(String.valueOf(model.renderer.content));
        callback.onBound(view);
    }

    public final void unbind(UnbindContext pool) {
        view.setText(null);
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
