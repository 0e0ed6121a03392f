package unnamed;

/** Hears the user scrub a time bar: event 1 when the scrub starts, 2 as it moves, 3 at its end. */
public interface TimeBarListener {
  void seekToPosition(int event, long positionMs);
}
