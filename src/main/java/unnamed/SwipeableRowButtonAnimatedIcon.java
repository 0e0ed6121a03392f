/*
 * Animated icons a swipeable row button can show, each with its wire number; 0 is unknown.
 */
package unnamed;

public enum SwipeableRowButtonAnimatedIcon {
  MUSIC_SWIPEABLE_ROW_BUTTON_ANIMATED_ICON_UNKNOWN(0),
  MUSIC_SWIPEABLE_ROW_BUTTON_ANIMATED_ICON_DELETE(1);

  public final int value;

  SwipeableRowButtonAnimatedIcon(int value) {
    this.value = value;
  }
}
