/*
 * A time bar's played colour; the default is opaque red in ARGB.
 */
package unnamed;

public final class TimeBarStyles {
  public static final TimeBarStyles defaultStyle = new TimeBarStyles(0xFFFF0000);

  public final int playedColor;

  private TimeBarStyles(int playedColor) {
    this.playedColor = playedColor;
  }
}
