package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/** A row that a drag can move within its section. */
public interface DraggablePresenter {
    int getDragFlags();

    int getPositionInSection();

    void resetBackground();

    void setDragListener(ItemDragListener listener);

    void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

    void onDragReset();

    void onDragFinished();
}
