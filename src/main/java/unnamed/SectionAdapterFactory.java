package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public final class SectionAdapterFactory {
  /** The adapter is set on the list together with the layout manager. */
  public final SectionAdapter create(AdapterState savedState, RecyclerView list,
      LinearLayoutManager layoutManager, AdapterConfig config, BindingFactory bindingFactory,
      PageController pageController, ImageLoader imageLoader, VisualElementLogger logger,
      RefreshAction refreshAction, ViewGroup header, RefreshController refreshController) {
    return new SectionAdapter(savedState, list, layoutManager, pageController, refreshAction,
        refreshController);
  }
}
