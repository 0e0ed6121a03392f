package unnamed;

/** The colours taken from the artwork that plays. */
public final class ColorPalette {
    public final int backgroundColor_;
    public final int textColor_;

    public ColorPalette(int backgroundColor, int textColor) {
        this.backgroundColor_ = backgroundColor;
        this.textColor_ = textColor;
    }
}
