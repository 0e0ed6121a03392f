package unnamed;

import java.util.Map;

/** Headers that each request to the speech service carries. */
public final class RequestHeaders {
  public final Map<String, String> headers;

  public RequestHeaders(Map<String, String> headers) {
    this.headers = headers;
  }
}
