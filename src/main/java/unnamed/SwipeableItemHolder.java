package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;

/** A frame around an item's content that a swipe moves aside to show the item's actions. */
public final class SwipeableItemHolder implements ItemHolder {
  public final SwipeLayout swipeLayout;
  private final FrameLayout content;

  public SwipeableItemHolder(Context context) {
    swipeLayout = (SwipeLayout) LayoutInflater.from(context).inflate(anddea.yrf.youtube.music.R.layout.swipeable_item, new FrameLayout(context), false);
    content = swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.swipeable_item_content);
  }

  @Override
  public final View getView() {
    return swipeLayout;
  }

  @Override
  public final void setClickableState(boolean clickable) {
    content.setClickable(clickable);
  }

  @Override
  public final void setContent(View view) {
    content.removeAllViews();
    content.addView(view);
  }

  @Override
  public final void setClickListener(View.OnClickListener listener) {
    content.setOnClickListener(listener);
  }

  /** The item's background is its own; the frame shows none. */
  @Override
  public final void updateBackground(BindingContext bindingContext) {
    content.setBackground(null);
  }
}
