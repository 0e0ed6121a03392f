package unnamed;

/** The player's state as pages see it; nothing plays until the player page starts something. */
public final class MiniPlayerStateProvider {
  private final ValueStream states = new ValueStream(MiniPlayerState.DISMISSED);

  public final ValueStream getStates() {
    return states;
  }

  public final MiniPlayerState getState() {
    return (MiniPlayerState) states.valueOr(MiniPlayerState.DISMISSED);
  }

  public final void setState(MiniPlayerState state) {
    states.publish(state);
  }
}
