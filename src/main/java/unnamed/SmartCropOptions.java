/*
 * Size and crop mode for SmartCropImageLoader; width and height must be above 0, or building the
 * URI fails.
 */
package unnamed;

public final class SmartCropOptions {
  int width;
  int height;
  boolean smartCrop;

  public final void setWidth(int width) {
    this.width = width;
  }

  public final void setHeight(int height) {
    this.height = height;
  }

  /**
   * Can only be switched on; without it the crop is centred.
   */
  public final void enableSmartCrop() {
    smartCrop = true;
  }
}
