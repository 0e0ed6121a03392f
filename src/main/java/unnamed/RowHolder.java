package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/** A plain row: the row's title in one line. */
public final class RowHolder extends RecyclerView.ViewHolder implements ComponentNode {
  public final TextView title;
  public final ItemPresenter presenter;
  public final MusicItemChromeHolder chrome;
  public Object boundRow;

  public RowHolder(TextView title) {
    super(title);
    this.title = title;
    this.presenter = null;
    this.chrome = null;
  }

  /** A list row: the row presenter's view in a clickable frame. */
  public RowHolder(MusicItemChromeHolder chrome, ItemPresenter presenter) {
    super(chrome.getView());
    this.title = null;
    this.presenter = presenter;
    this.chrome = chrome;
  }

  /** A row whose presenter's view is its own frame, as a queue row's swipe layout. */
  public RowHolder(ItemPresenter presenter) {
    super(presenter.getView());
    this.title = null;
    this.presenter = presenter;
    this.chrome = null;
  }
}
