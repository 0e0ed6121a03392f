package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Makes row views and binds row models to them. */
public final class BindingFactory {
  /** Set by the app: the list rows' presenter and the pool of their parts; without it rows are plain titles. */
  public PresenterFactory rowPresenterFactory;
  public UnbindContext rowPool;
  public final RowHolder createRow(ViewGroup parent) {
    if (rowPresenterFactory != null) {
      MusicItemChromeHolder chrome = new MusicItemChromeHolder(parent.getContext());
      ItemPresenter presenter = rowPresenterFactory.create(parent);
      chrome.setContent(presenter.getView());
      return new RowHolder(chrome, presenter);
    }
    return new RowHolder((TextView) LayoutInflater.from(parent.getContext())
        .inflate(anddea.yrf.youtube.music.R.layout.list_row, parent, false));
  }

  public final void bind(RowHolder holder, BindingContext context, Object row) {
    if (holder.presenter != null) {
      bindRow(holder, context, (TwoColumnItem) row);
      return;
    }
    ItemRenderer renderer = ((TwoColumnItem) row).renderer;
    holder.title.setText(TextFormatter.toSpanned(renderer.title));
    int padding = context.getInt("pagePadding", 0);
    holder.title.setPaddingRelative(padding, holder.title.getPaddingTop(), padding,
        holder.title.getPaddingBottom());
  }

  /** A recycled row lets go of its last item, and of its drag listener, before it shows the next. */
  private void bindRow(RowHolder holder, BindingContext context, TwoColumnItem row) {
    if (holder.boundRow != null) {
      holder.presenter.unbind(rowPool);
    }
    context.put("isDraggable", row.draggable);
    holder.presenter.bind(context, row);
    ((DraggablePresenter) holder.presenter).setDragListener(
        dragged -> dragHelper((ViewGroup) holder.itemView.getParent()).startDrag(holder));
    holder.boundRow = row;
    View content = ((TwoColumnItemPresenter) holder.presenter).contentParent;
    holder.chrome.setClickListener(view -> content.performClick());
    holder.chrome.setClickableState(!row.draggable);
    holder.chrome.updateBackground(context);
  }

  /** One drag helper per list, attached with the list's adapter so that it sees a handle's touch-down. */
  static ItemTouchHelper dragHelper(ViewGroup list) {
    ItemTouchHelper helper = (ItemTouchHelper) list.getTag(anddea.yrf.youtube.music.R.id.row_drag_helper);
    if (helper == null) {
      helper = new ItemTouchHelper(new RowDragCallback());
      helper.attachToRecyclerView((RecyclerView) list);
      list.setTag(anddea.yrf.youtube.music.R.id.row_drag_helper, helper);
    }
    return helper;
  }
}
