/*
 * A single retry command, run by RetryClickListener on a click.
 */
package unnamed;

public interface RetryListener {
  void retry();
}
