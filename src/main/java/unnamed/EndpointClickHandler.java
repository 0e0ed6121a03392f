package unnamed;

/** Runs a row's endpoint when the row is tapped, and logs the tap. */
public final class EndpointClickHandler {
  private final CommandRouter commandRouter;
  private final ItemHolder itemHolder;
  private final PlaylistPanelVideoItemViewHolder row;

  public EndpointClickHandler(CommandRouter commandRouter, ItemHolder itemHolder, PlaylistPanelVideoItemViewHolder row) {
    this.commandRouter = commandRouter;
    this.itemHolder = itemHolder;
    this.row = row;
  }

  /** Without an endpoint the row takes no taps. */
  public final void bind(InteractionLogger logger, Object endpoint, Object loggingDirectives) {
    itemHolder.setClickableState(endpoint != null);
    itemHolder.setClickListener(endpoint == null ? null : view -> {
      logger.logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK,
          new VisualElement(VisualElementId.element(row.getPositionInSection())), loggingDirectives);
      commandRouter.execute(endpoint);
    });
  }

  public final void unbind() {
    itemHolder.setClickListener(null);
    itemHolder.setClickableState(false);
  }
}
