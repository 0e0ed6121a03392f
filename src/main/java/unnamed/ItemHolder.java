package unnamed;

import android.view.View;

/** A frame around an item's content that takes the item's clicks. */
public interface ItemHolder {
    View getView();

    void setClickableState(boolean clickable);

    void setContent(View view);

    void setClickListener(View.OnClickListener listener);

    void updateBackground(BindingContext bindingContext);
}
