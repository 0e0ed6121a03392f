package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/** Keeps the last palette on the badge; its next present reads it. */
public final class BadgePaletteConsumer implements Consumer {
    private final TextBadgeViewHolder owner;

    public BadgePaletteConsumer(TextBadgeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object palette) {
        owner.palette = (PaletteHolder) palette;
    }
}
