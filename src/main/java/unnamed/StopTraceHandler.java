/*
 * Ends each PageTrace it receives with the reason "stopped".
 */
package unnamed;

import java.util.function.Consumer;

public final class StopTraceHandler implements Consumer {
  @Override
  public final void accept(Object trace) {
    ((PageTrace) trace).end("stopped");
  }
}
