package unnamed;

/** An element resolved for display, with the state it keeps across binds. */
public final class EngagementBarModel {
    public final ElementRenderer renderer;
    private final Object state = new Object();

    public EngagementBarModel(ElementRenderer renderer) {
        this.renderer = renderer;
    }

    public final Object getState() {
        return state;
    }
}
