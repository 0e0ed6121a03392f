/*
 * Background styles for a swipeable row button, each with its wire number; 0 is unknown and 1 is
 * destructive.
 */
package unnamed;

public enum SwipeableRowButtonBackgroundStyle {
  MUSIC_SWIPEABLE_ROW_BUTTON_BACKGROUND_STYLE_UNKNOWN(0),
  MUSIC_SWIPEABLE_ROW_BUTTON_BACKGROUND_STYLE_DESTRUCTIVE(1);

  public final int value;

  SwipeableRowButtonBackgroundStyle(int value) {
    this.value = value;
  }
}
