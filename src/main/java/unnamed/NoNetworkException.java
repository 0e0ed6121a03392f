package unnamed;

/** A request that could not be sent because no network is up. */
public final class NoNetworkException extends Exception {
  public NoNetworkException() {
    super("No network");
  }
}
