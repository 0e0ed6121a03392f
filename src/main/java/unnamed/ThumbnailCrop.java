package unnamed;

/** Crop of a thumbnail as stored: 0 is unrecognized, else the crop's number plus one. */
public final class ThumbnailCrop {
  public static final int NONE = 0;
  public static final int CIRCLE = 1;

  private ThumbnailCrop() {}

  public static int forNumber(int number) {
    return number == NONE || number == CIRCLE ? number + 1 : 0;
  }
}
