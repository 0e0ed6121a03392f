package unnamed;

/** The play position the controls follow. */
public interface Scrubber {
  long getPositionMs();
}
