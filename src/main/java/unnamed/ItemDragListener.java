package unnamed;

/** Told when a row's drag handle is pressed. */
public interface ItemDragListener {
    void onStartDrag(DraggablePresenter presenter);
}
