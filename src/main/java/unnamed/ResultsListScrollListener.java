package unnamed;

import android.support.v7.widget.RecyclerView;

/** Shows the toolbar divider once the list is scrolled away from its top. */
public final class ResultsListScrollListener extends RecyclerView.OnScrollListener {
  private final AbstractDetailPageFragment fragment;

  public ResultsListScrollListener(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onScrolled(RecyclerView list, int dx, int dy) {
    if (fragment.toolbarDividerController != null) {
      fragment.toolbarDividerController.setScrolled(list.canScrollVertically(-1));
    }
  }
}
