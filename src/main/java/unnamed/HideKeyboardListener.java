package unnamed;

import android.view.View;

/** Hides the keyboard when a button is tapped. */
public final class HideKeyboardListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Keyboards.hide(view);
    }
}
