package unnamed;

/** What the controls overlay asks of the player's host. */
public interface OverlayControlsListener {
  void handleErrorAction();

  void handleErrorSecondaryAction();

  void collapse();

  void enterFullscreen();

  void exitFullscreen();
}
