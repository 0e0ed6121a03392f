/*
 * Builds the buttons for a swipeable row's start and end actions, puts their views on the swipe
 * layout's two sides and returns the buttons as presenters. One overload serves generic rows,
 * whose absent actions are null and whose buttons come from a SwipeFactory. The other serves queue
 * rows, which mark present actions with bits 1 and 2 of a bit field and get their buttons from
 * QueueItemActions, wired to the queue and the undo handler.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The start and end actions of a swipeable row, as buttons behind its content. */
public final class SwipeActions {
    private SwipeActions() {}

    public static Collection create(SwipeLayout layout, ItemDelegateFactory delegates, SwipeableRowRenderer renderer,
            ViewModelFactory viewModels, Context context, ItemRenderer owner, SwipeFactory swipeFactory) {
        // Each side list ends with at most one view, and the presenters list holds the start
        // button before the end button when both exist.
        List presenters = new ArrayList();
        List startViews = new ArrayList();
        List endViews = new ArrayList();
        if (renderer.startAction != null) {
            SpecialtyButton button = swipeFactory.create(context, renderer.startAction);
            presenters.add(button);
            startViews.add(button.getView());
        }
        if (renderer.endAction != null) {
            SpecialtyButton button = swipeFactory.create(context, renderer.endAction);
            presenters.add(button);
            endViews.add(button.getView());
        }
        // Both sides are set even when a list is empty, so the layout is always given this
        // renderer's views for each side.
        layout.setStartViews(startViews);
        layout.setEndViews(endViews);
        return presenters;
    }

    /** A queue row's swipe actions, each a button that its action makes. */
    public static Collection create(SwipeLayout layout, QueueItemActions actions, MusicSwipeableRowRenderer renderer,
            ViewModelFactory viewModels, Context context, QueueController queue, QueueUndoHandler undoHandler) {
        List presenters = new ArrayList();
        List startViews = new ArrayList();
        List endViews = new ArrayList();
        // Bit 1 marks the start action as present and bit 2 the end action; the action fields are
        // read only when their bit is set.
        if ((renderer.bitField0_ & 1) != 0) {
            ItemPresenter button = actions.createButton(context, renderer.startAction_, layout, queue, undoHandler);
            presenters.add(button);
            startViews.add(button.getView());
        }
        if ((renderer.bitField0_ & 2) != 0) {
            ItemPresenter button = actions.createButton(context, renderer.endAction_, layout, queue, undoHandler);
            presenters.add(button);
            endViews.add(button.getView());
        }
        layout.setStartViews(startViews);
        layout.setEndViews(endViews);
        return presenters;
    }
}
