/*
 * Ends a PageTrace with the reason "failed"; the argument must be a PageTrace.
 */
package unnamed;

import java.util.function.Consumer;

public final class ErrorTraceHandler implements Consumer {
  @Override
  public final void accept(Object trace) {
    ((PageTrace) trace).end("failed");
  }
}
