/*
 * Builds SectionAdapter instances and gives each one every RenderDecorator added to the factory so
 * far. Decorators pile up in the factory, so a decorator added after an adapter was created
 * reaches only adapters created later.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class SectionAdapterFactory {
  /**
   * Raw list that only addDecorator fills; create casts each item back to RenderDecorator.
   */
  private final List decorators = new ArrayList();

  public final void addDecorator(RenderDecorator decorator) {
    decorators.add(decorator);
  }

  /** The adapter is set on the list together with the layout manager. */
  public final SectionAdapter create(AdapterState savedState, RecyclerView list,
      LinearLayoutManager layoutManager, AdapterConfig config, BindingFactory bindingFactory,
      PageController pageController, ImageLoader imageLoader, VisualElementLogger logger,
      RefreshAction refreshAction, ViewGroup header, RefreshController refreshController) {
    SectionAdapter adapter = new SectionAdapter(savedState, list, layoutManager, pageController,
        refreshAction, refreshController);
    // Set up statically on the list itself, once per adapter created.
    BindingFactory.dragHelper(list);
    // Decorators go onto the adapter in the order they were added to the factory.
    for (Object decorator : decorators) {
      adapter.addDecorator((RenderDecorator) decorator);
    }
    return adapter;
  }
}
