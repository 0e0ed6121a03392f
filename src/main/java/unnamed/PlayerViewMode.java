/*
 * Each constant fixes which controls show and whether seeking works; the fields without
 * constructor parameters hold the same value in every instance.
 */
package unnamed;

/** How the player shows its controls for the item that plays. */
public final class PlayerViewMode {
  public static final PlayerViewMode DEFAULT = new PlayerViewMode(true, true, true, true, 0, false);
  public static final PlayerViewMode MINIMAL = new PlayerViewMode(false, true, false, false, 0, false);
  public static final PlayerViewMode NO_PREVIOUS = new PlayerViewMode(true, true, true, true, 0, false);
  /**
   * live forces showTimeBar, so LIVE shows a time bar even though it passes false, while seeking
   * stays off.
   */
  public static final PlayerViewMode LIVE = new PlayerViewMode(false, true, false, true, 0, true);
  public final boolean showTimeBarWhenHidden = false;
  public final boolean controlsSuppressed = false;
  public final boolean showTimeBar;
  public final boolean showPlayPause;
  public final boolean seekable;
  public final boolean showNavigation;
  /**
   * Zero means no custom colour; hasCustomColor tests exactly that, and all four constants pass 0.
   */
  public final int timeBarColor;
  public final int scrubberColor = 0xFFFF0000;
  public final boolean alternateTimeDisplay = false;
  public final int markerStyle = 0;
  public final int timeBarStyle = 0;
  /**
   * Private, so it is read through the static isLive.
   */
  private final boolean live;

  private PlayerViewMode(boolean showTimeBar, boolean showPlayPause, boolean seekable, boolean showNavigation,
      int timeBarColor, boolean live) {
    this.showTimeBar = showTimeBar || live;
    this.showPlayPause = showPlayPause;
    this.seekable = seekable;
    this.showNavigation = showNavigation;
    this.timeBarColor = timeBarColor;
    this.live = live;
  }

  public static boolean isLive(PlayerViewMode mode) {
    return mode.live;
  }

  public static boolean hasCustomColor(PlayerViewMode mode) {
    return mode.timeBarColor != 0;
  }
}
