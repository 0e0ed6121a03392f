/*
 * Immutable result of PlayerOptionsBuilder: the settings plus an on/off switch.
 */
package unnamed;

public final class PlayerOptions {
    public final PlayerSettings settings;
    public final boolean enabled;

    /**
     * Package-private, so code outside the package gets instances through builder().
     */
    PlayerOptions(PlayerSettings settings, boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }

    public static PlayerOptionsBuilder builder(PlayerSettings settings) {
        return new PlayerOptionsBuilder(settings);
    }
}
