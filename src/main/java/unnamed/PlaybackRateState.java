package unnamed;

/** Shows each new speed of the player on the speed button. */
public final class PlaybackRateState implements RateListener {
  private final RateControl control;

  public PlaybackRateState(RateControl control) {
    this.control = control;
  }

  @Override
  public final void onRateChanged(float rate) {
    control.refresh();
  }
}
