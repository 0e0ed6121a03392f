/*
 * Collects the options; enabled stays true unless setEnabled changes it, and build may be called
 * again to get a fresh PlayerOptions.
 */
package unnamed;

public final class PlayerOptionsBuilder {
    private final PlayerSettings settings;
    private boolean enabled = true;

    PlayerOptionsBuilder(PlayerSettings settings) {
        this.settings = settings;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final PlayerOptions build() {
        return new PlayerOptions(settings, enabled);
    }
}
