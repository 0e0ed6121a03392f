package unnamed;

/** Runs the command of a link tapped in the player page's texts. */
public final class LinkClickHandler {
  private final MusicPlayerPageController controller;

  public LinkClickHandler(MusicPlayerPageController controller) {
    this.controller = controller;
  }

  public final void onLinkClicked(Object command) {
    ((CommandRouter) controller.commandRouterProvider.get()).execute(command);
  }
}
