package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** The buttons a swipe of a queue row reveals, and what they do: remove the row's track. */
public final class QueueItemActions {

  /** A destructive button is red; a tap removes the track and offers to undo it. */
  public final ItemPresenter createButton(Context context, MusicSwipeableRowAction action, View row,
      QueueController queue, QueueUndoHandler undoHandler) {
    TextView view = (TextView) LayoutInflater.from(context)
        .inflate(anddea.yrf.youtube.music.R.layout.generic_button_text_item, null);
    int spacing = context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.item_extra_large_spacing);
    view.setPaddingRelative(spacing, 0, spacing, 0);
    view.setText(anddea.yrf.youtube.music.R.string.queue_remove);
    MusicSwipeableRowButton button = action.button_ == null ? MusicSwipeableRowButton.DEFAULT_INSTANCE : action.button_;
    if (button.backgroundStyle_ == SwipeableRowButtonBackgroundStyle.MUSIC_SWIPEABLE_ROW_BUTTON_BACKGROUND_STYLE_DESTRUCTIVE.value) {
      view.setBackgroundColor(context.getColor(anddea.yrf.youtube.music.R.color.queue_remove_background));
    }
    view.setOnClickListener(v -> undoHandler.offer(row, queue.removeRow(row)));
    return new ItemPresenter() {
      @Override
      public View getView() {
        return view;
      }

      @Override
      public void bind(BindingContext bindingContext, Object model) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void unbind(UnbindContext unbindContext) {
        view.setOnClickListener(null);
      }
    };
  }
}
