/*
 * Holds an Optional trace handed to a detail page; it may be empty.
 */
package unnamed;

import java.util.Optional;

public final class DetailPagePayload {
  public final Optional trace;

  public DetailPagePayload(Optional trace) {
    this.trace = trace;
  }
}
