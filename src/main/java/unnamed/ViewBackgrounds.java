package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgrounds {
    private ViewBackgrounds() {}

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
