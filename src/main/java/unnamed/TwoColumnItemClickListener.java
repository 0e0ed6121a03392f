package unnamed;

/** Logs a tap on a row. */
public final class TwoColumnItemClickListener {
    private final TwoColumnItemPresenter presenter;
    private final BindingContext bindingContext;
    private final ItemRenderer renderer;
    private final VisualElementLogger logger;

    public TwoColumnItemClickListener(TwoColumnItemPresenter presenter, BindingContext bindingContext,
            ItemRenderer renderer, VisualElementLogger logger) {
        this.presenter = presenter;
        this.bindingContext = bindingContext;
        this.renderer = renderer;
        this.logger = logger;
    }

    public final void onClick() {
        if (logger != null) {
            logger.logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK,
                    new VisualElement(VisualElementId.element(bindingContext.getInt("position", -1))), null);
        }
    }
}
