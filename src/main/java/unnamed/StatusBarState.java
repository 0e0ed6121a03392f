/*
 * Immutable snapshot of the overlay to show, whether the screen is fullscreen, and a details
 * string, all set once.
 */
package unnamed;

public final class StatusBarState {
  private final StatusOverlay overlay;
  private final boolean fullscreen;
  private final String details;

  public StatusBarState(StatusOverlay overlay, boolean fullscreen, String details) {
    this.overlay = overlay;
    this.fullscreen = fullscreen;
    this.details = details;
  }

  public final StatusOverlay getOverlay() {
    return overlay;
  }

  public final boolean isFullscreen() {
    return fullscreen;
  }

  public final String getDetails() {
    return details;
  }
}
