/*
 * Passes each click to its RetryListener, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
  private final RetryListener listener;

  public RetryClickListener(RetryListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View view) {
    listener.retry();
  }
}
