package unnamed;

/** The player's flags for the controls: the speed, and what the item allows. */
public final class PlayerControlsConfig implements RateListener {
  public float playbackRate = 1f;
  public boolean useSeekButtons;
  public boolean seekingAllowed = true;
  public boolean nextAllowed = true;

  @Override
  public final void onRateChanged(float rate) {
    playbackRate = rate;
  }
}
