package unnamed;

import android.content.res.Resources;

import java.util.Optional;

/** How a subtitle of dot-separated parts is read out: as a list. */
public final class SubtitleDescriptions {
    private SubtitleDescriptions() {}

    public static Optional describe(CharSequence subtitle, Resources resources) {
        if (subtitle == null || !subtitle.toString().contains(" • ")) {
            return Optional.empty();
        }
        return Optional.of(subtitle.toString().replace(" • ", ", "));
    }
}
