package unnamed;

/** The handler for links in the player page's texts; the served texts carry none. */
public final class LinkClickHandler {
  public LinkClickHandler(MusicPlayerPageController controller) {}
}
