/*
 * Keeps the page's rows in a list that setContent, restoreContent and moveRow replace or reorder.
 * Each content change notifies the RecyclerView, tells the refresh controller that loading is done
 * and calls every listener. The page controller creates and binds the rows after each decorator
 * has filled the binding context, which already holds the row position and one swipe behavior
 * shared by all rows. The constructor attaches the adapter to the view, and release detaches it.
 */
package unnamed;

import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a page's list. Each row is bound by the page controller with a binding context
 * that the page's decorators fill first.
 */
public class PageAdapter extends RecyclerView.Adapter<RowHolder> {
  private final List rows = new ArrayList();
  private final List listeners = new ArrayList();
  private final List decorators = new ArrayList();
  private final SwipeBehavior swipeBehavior = new SwipeBehavior();
  /**
   * May be null, in which case restoreContent does nothing.
   */
  private final AdapterState savedState;
  private final PageController pageController;
  private final RefreshAction refreshAction;
  private final RefreshController refreshController;
  public final RecyclerView view;

  PageAdapter(AdapterState savedState, RecyclerView view, LinearLayoutManager layoutManager,
      PageController pageController, RefreshAction refreshAction, RefreshController refreshController) {
    this.savedState = savedState;
    this.view = view;
    this.pageController = pageController;
    this.refreshAction = refreshAction;
    this.refreshController = refreshController;
    view.setLayoutManager(layoutManager);
    view.setAdapter(this);
  }

  public final void addListener(AdapterListener listener) {
    listeners.add(listener);
  }

  public final void addDecorator(RenderDecorator decorator) {
    decorators.add(decorator);
  }

  public final void setContent(Object content) {
    rows.clear();
    // The content must be a List or the cast throws, and by then the old rows are already cleared.
    rows.addAll((List) content);
    contentChanged();
  }

  public final void clear(boolean notify) {
    rows.clear();
    // Only notifies the view: unlike setContent, it does not tell the refresh controller or the
    // listeners.
    notifyDataSetChanged();
  }

  public final void restoreContent() {
    if (savedState != null) {
      rows.clear();
      rows.addAll(savedState.rows);
      contentChanged();
    }
  }

  public final AdapterState saveState() {
    // The copy keeps later changes to the rows from reaching the saved list.
    return new AdapterState(new ArrayList(rows));
  }

  /** Pulled to refresh: the page loads again. */
  public final void refresh() {
    refreshAction.refresh();
  }

  public final void release() {
    view.setAdapter(null);
  }

  public final void onConfigurationChanged(Configuration configuration) {
    notifyDataSetChanged();
  }

  private void contentChanged() {
    notifyDataSetChanged();
    refreshController.onRefreshDone();
    for (Object listener : listeners) {
      ((AdapterListener) listener).onContentChanged(this);
    }
  }

  @Override
  public final int getItemCount() {
    return rows.size();
  }

  @Override
  public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return pageController.createRow(parent);
  }

  @Override
  public final void onBindViewHolder(RowHolder holder, int position) {
    BindingContext context = new BindingContext();
    context.put("position", position);
    context.put(SwipeBehavior.class.getName(), swipeBehavior);
    for (Object decorator : decorators) {
      ((RenderDecorator) decorator).applyPagePadding(context, holder, position);
    }
    pageController.bindRow(holder, context, rows.get(position));
  }

  /** A row dragged from one place to another. */
  public final void moveRow(int from, int to) {
    // Removing first shifts the later rows, so "to" is an index into the shortened list: moving 0
    // to 2 in [a, b, c] gives [b, c, a].
    rows.add(to, rows.remove(from));
    notifyItemMoved(from, to);
  }
}
