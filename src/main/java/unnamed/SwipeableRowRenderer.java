package unnamed;

/** The actions a swipe of the row to either side runs. */
public final class SwipeableRowRenderer {
    public ButtonRenderer startAction;
    public ButtonRenderer endAction;
}
