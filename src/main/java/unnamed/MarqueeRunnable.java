/*
 * Selects both the page title and the mini player title, because a TextView's marquee scrolls only
 * while the view is selected.
 */
package unnamed;

/** Starts the titles' marquee. */
public final class MarqueeRunnable implements Runnable {
  private final MusicPlayerPageController controller;

  public MarqueeRunnable(MusicPlayerPageController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    controller.titleText.setSelected(true);
    controller.miniPlayerTitle.setSelected(true);
  }
}
