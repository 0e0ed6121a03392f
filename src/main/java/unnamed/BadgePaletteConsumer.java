package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Keeps the last palette on the badge, whose next present reads it; a queue row also moves its
 * background to the palette's colour.
 */
public final class BadgePaletteConsumer implements Consumer {
    private final TextBadgeViewHolder owner;
    private final PlaylistPanelVideoItemViewHolder row;

    public BadgePaletteConsumer(TextBadgeViewHolder owner) {
        this.owner = owner;
        this.row = null;
    }

    public BadgePaletteConsumer(PlaylistPanelVideoItemViewHolder row) {
        this.owner = null;
        this.row = row;
    }

    @Override
    public void accept(Object palette) {
        if (row != null) {
            row.palette = (PaletteHolder) palette;
            row.animateBackground(row.palette);
        } else {
            owner.palette = (PaletteHolder) palette;
        }
    }
}
