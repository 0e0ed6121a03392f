package unnamed;

/**
 * A play button over a row's thumbnail. Bits: 1 default, 16 secondary, 64 directional
 * background, 2 an offline state.
 */
public final class PlayButtonOverlayRenderer {
    public int bitField0;
    public BackgroundStyle defaultBackground;
    public BackgroundStyle secondaryBackground;
    public BackgroundStyle directionalBackground;
    public String videoId;
    public boolean availableOffline;
}
