package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** The list adapter of one section (or of the whole page outside tabs). */
public final class SectionAdapter extends PageAdapter {
  SectionAdapter(AdapterState savedState, RecyclerView view, LinearLayoutManager layoutManager,
      PageController pageController, RefreshAction refreshAction, RefreshController refreshController) {
    super(savedState, view, layoutManager, pageController, refreshAction, refreshController);
  }
}
