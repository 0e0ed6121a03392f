package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Turns a pull on the swipe layout into a refresh of its adapter, and stops the spinner after. */
public final class SwipeRefreshController implements RefreshController, SwipeRefreshLayout.OnRefreshListener {
  public static final RefreshController DISABLED = () -> {};

  private final SwipeRefreshLayout layout;
  public PageAdapter adapter;

  public SwipeRefreshController(SwipeRefreshLayout layout) {
    this.layout = layout;
    layout.setOnRefreshListener(this);
  }

  @Override
  public final void onRefresh() {
    if (adapter != null) {
      adapter.refresh();
    }
  }

  @Override
  public final void onRefreshDone() {
    layout.setRefreshing(false);
  }
}
