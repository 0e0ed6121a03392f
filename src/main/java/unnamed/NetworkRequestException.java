package unnamed;

/** A request that the server answered with an error status. */
public final class NetworkRequestException extends Exception {
  public final int statusCode;

  public NetworkRequestException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }
}
