/*
 * Makes a GestureBinding for a view, which takes over that view's click listener.
 */
package unnamed;

import android.view.View;

public final class GestureBindingFactory {
    private GestureBindingFactory() {}

    public static GestureBinding create(View view, byte[] trackingParams, VisualElementLogger logger) {
        return new GestureBinding(view);
    }
}
