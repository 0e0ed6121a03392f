package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/** Makes row views and binds row models to them. */
public final class BindingFactory {
  public final RowHolder createRow(ViewGroup parent) {
    return new RowHolder((TextView) LayoutInflater.from(parent.getContext())
        .inflate(anddea.yrf.youtube.music.R.layout.list_row, parent, false));
  }

  public final void bind(RowHolder holder, BindingContext context, Object row) {
    ItemRenderer renderer = ((TwoColumnItem) row).renderer;
    holder.title.setText(TextFormatter.toSpanned(renderer.title));
    int padding = context.getInt("pagePadding", 0);
    holder.title.setPaddingRelative(padding, holder.title.getPaddingTop(), padding,
        holder.title.getPaddingBottom());
  }
}
