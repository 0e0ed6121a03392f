/*
 * Colour helpers that lighten, tint and rescale brightness.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class Colors {
    private Colors() {}

    /** The colour moved by the ratio towards white. */
    public static int blend(int color, double ratio) {
        return Color.argb(Color.alpha(color), mix(Color.red(color), ratio), mix(Color.green(color), ratio),
                mix(Color.blue(color), ratio));
    }

    private static int mix(int channel, double ratio) {
        // E.g. channel 100, ratio 0.5: 100 + 155 × 0.5 = 177.5, rounded to 178.
        return (int) Math.round(channel + (255 - channel) * ratio);
    }

    public static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate stops the tint reaching drawables that share this one's state.
            drawable.mutate().setTint(color);
        }
    }

    public static int adjustBrightness(int color, double factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Capped at 1: value 0.6 × 2 gives 1.0.
        hsv[2] = (float) Math.min(1.0, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
