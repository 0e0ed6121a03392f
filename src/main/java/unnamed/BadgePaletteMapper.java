package unnamed;

import io.reactivex.rxjava3.functions.Function;

/** Holds each palette of the stream for a text badge. */
public final class BadgePaletteMapper implements Function {
    private final TextBadgeViewHolder owner;

    public BadgePaletteMapper(TextBadgeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object palette) {
        return new PaletteHolder((ColorPalette) palette);
    }
}
