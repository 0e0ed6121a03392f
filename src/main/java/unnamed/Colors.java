package unnamed;

import android.graphics.Color;

public final class Colors {
    private Colors() {}

    public static int adjustBrightness(int color, double factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = (float) Math.min(1.0, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
