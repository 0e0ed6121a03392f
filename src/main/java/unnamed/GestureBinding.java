/*
 * Binds clicks on one view. The constructor takes over the view's click listener. Each click tells
 * every added listener in order, then runs the handler if one is set.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A tap on a view: its listeners hear of it, then its handler runs. */
public final class GestureBinding {
    private final View view;
    private final List listeners = new ArrayList();
    private Runnable handler;

    GestureBinding(View view) {
        this.view = view;
        view.setOnClickListener(clicked -> {
            for (Object listener : listeners) {
                ((TwoColumnItemClickListener) listener).onClick();
            }
            if (handler != null) {
                handler.run();
            }
        });
    }

    public final void addListener(TwoColumnItemClickListener listener) {
        listeners.add(listener);
    }

    public final void setHandler(Runnable handler) {
        this.handler = handler;
    }

    /**
     * After dispose the view has no click listener, so listeners added later are never called
     * until a new binding is made.
     */
    public final void dispose() {
        view.setOnClickListener(null);
        view.setClickable(false);
        listeners.clear();
        handler = null;
    }
}
