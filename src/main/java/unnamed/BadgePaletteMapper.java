package unnamed;

import io.reactivex.rxjava3.functions.Function;

/** Holds each palette of the stream for a text badge or a queue row. */
public final class BadgePaletteMapper implements Function {
    private final Object owner;

    public BadgePaletteMapper(TextBadgeViewHolder owner) {
        this.owner = owner;
    }

    public BadgePaletteMapper(PlaylistPanelVideoItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object palette) {
        return new PaletteHolder((ColorPalette) palette);
    }
}
