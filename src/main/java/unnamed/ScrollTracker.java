/*
 * Keeps the highest last-visible position seen across scroll events. reset returns it to -1, the
 * value meaning no row has been recorded.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Remembers the deepest row of a list that the user has scrolled to. */
public final class ScrollTracker extends RecyclerView.OnScrollListener {
  public int deepestPosition = -1;

  public final void attach(RecyclerView list) {
    list.addOnScrollListener(this);
  }

  public final void reset() {
    deepestPosition = -1;
  }

  @Override
  public final void onScrolled(RecyclerView list, int dx, int dy) {
    // With any other layout manager, the recorded position stays as it was.
    if (list.getLayoutManager() instanceof LinearLayoutManager) {
      deepestPosition = Math.max(deepestPosition,
          ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }
  }
}
