package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/** A plain row: the row's title in one line. */
public final class RowHolder extends RecyclerView.ViewHolder implements ComponentNode {
  public final TextView title;

  public RowHolder(TextView title) {
    super(title);
    this.title = title;
  }
}
