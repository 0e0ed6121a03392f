/*
 * Handles drag-to-reorder for rows whose presenter is a DraggablePresenter. The presenter gives
 * the drag directions, draws the row while it moves, and is told when the drag ends. Long press
 * does not start a drag, so code must call startDrag. A move goes to QueueController when that is
 * the adapter, else to PageAdapter.
 */
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/** Moves a page's or the play queue's rows by their drag handles; a move reaches the list. */
public final class RowDragCallback extends ItemTouchHelper.Callback {
    /**
     * Each holder must be a RowHolder whose presenter is a DraggablePresenter, or the casts throw.
     */
    private static DraggablePresenter presenter(RecyclerView.ViewHolder holder) {
        return (DraggablePresenter) ((RowHolder) holder).presenter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // The swipe flags are 0, so onSwiped is not expected to run.
        return makeMovementFlags(presenter(holder).getDragFlags(), 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        int from = holder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (recyclerView.getAdapter() instanceof QueueController) {
            ((QueueController) recyclerView.getAdapter()).moveRow(from, to);
            return true;
        }
        ((PageAdapter) recyclerView.getAdapter()).moveRow(from, to);
        ((TwoColumnItemPresenter) presenter(holder)).setListIndex(to + 1);
        ((TwoColumnItemPresenter) presenter(target)).setListIndex(from + 1);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        throw new IllegalStateException("Rows are not swiped away");
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        presenter(holder).onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        presenter(holder).resetBackground();
        presenter(holder).onDragFinished();
    }
}
