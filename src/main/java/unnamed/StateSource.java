package unnamed;

/** A state that the player page follows, e.g. the player's colours. */
public final class StateSource {
  public final ValueStream values;

  public StateSource(Object initial) {
    values = new ValueStream(initial);
  }
}
