package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row that a drag can move within its section. */
public interface DraggablePresenter {
    int getDragFlags();

    /** A row refuses a drag from its handle when this is true. */
    default boolean isDragDisabled(View view) {
        return getDragFlags() == 0;
    }

    int getPositionInSection();

    void resetBackground();

    void setDragListener(ItemDragListener listener);

    void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

    void onDragReset();

    void onDragFinished();
}
