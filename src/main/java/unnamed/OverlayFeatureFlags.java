/*
 * Two boolean switches: buttons for the queue on the overlay, and hiding the like animation.
 */
package unnamed;

public interface OverlayFeatureFlags {
  boolean useOverlayQueueButtons();

  boolean hideLikeAnimation();
}
