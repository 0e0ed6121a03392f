/*
 * Holds one flag, set at construction, that chooses the directional background for play buttons.
 */
package unnamed;

public final class PlayButtonConfig {
    public final boolean useDirectionalBackground;

    public PlayButtonConfig(boolean useDirectionalBackground) {
        this.useDirectionalBackground = useDirectionalBackground;
    }
}
