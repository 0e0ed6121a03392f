/*
 * Holds one colour palette and returns it from getPalette() as a plain Object.
 */
package unnamed;

public final class PaletteHolder {
    private final ColorPalette palette;

    public PaletteHolder(ColorPalette palette) {
        this.palette = palette;
    }

    public final Object getPalette() {
        return palette;
    }
}
