package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public enum Typefaces {
    ROBOTO_MEDIUM("sans-serif-medium");

    private final String family;

    Typefaces(String family) {
        this.family = family;
    }

    public final Typeface get(Context context) {
        return Typeface.create(family, Typeface.NORMAL);
    }
}
