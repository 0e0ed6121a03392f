/*
 * A frame with one label. Construction adds the label and applies the options' enabled flag, and
 * bind shows the renderer's content in that label.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A player under a row; shows the element it plays. */
public final class InlinePlayerView extends FrameLayout {
    public PlayerConfig playerConfig;
    public InteractionLoggerAdapter interactionLogger;
    private final TextView label;

    public InlinePlayerView(Context context, PlayerOptions options) {
        super(context);
        label = new TextView(context);
        addView(label);
        setEnabled(options.enabled);
    }

    public final void bind(ElementRenderer renderer, Object state) {
        // String.valueOf turns null content into the text "null" instead of failing.
        label.setText(String.valueOf(renderer.content));
    }
}
