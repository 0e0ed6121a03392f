/*
 * Sits on a row's drag handle. On a finger press it asks the presenter whether dragging is
 * disabled, which by default means drag flags of 0. If not, it tells the drag listener to start
 * moving that presenter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Starts a drag of the row when its handle is pressed. */
public final class DragHandleTouchListener implements View.OnTouchListener {
    private final DraggablePresenter presenter;
    private final ItemDragListener listener;

    public DragHandleTouchListener(DraggablePresenter presenter, ItemDragListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !presenter.isDragDisabled(view)) {
            listener.onStartDrag(presenter);
            // Consuming the down event claims the gesture; all other events return false and go on
            // to the view.
            return true;
        }
        return false;
    }
}
