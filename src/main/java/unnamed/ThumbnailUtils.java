/*
 * Helpers over a ThumbnailDetails list: a presence check, the largest size by width, the choice of
 * a size for a requested width, wrapping one URI, and a squareness test.
 */
package unnamed;

import android.net.Uri;

public final class ThumbnailUtils {
  private ThumbnailUtils() {}

  public static boolean hasThumbnail(ThumbnailDetails details) {
    return !details.thumbnails.isEmpty();
  }

  public static Thumbnail getLargestThumbnail(ThumbnailDetails details) {
    Thumbnail largest = null;
    for (Object thumbnail : details.thumbnails) {
      // The strict comparison keeps the first of several equal widths; an empty list gives null.
      if (largest == null || ((Thumbnail) thumbnail).width > largest.width) {
        largest = (Thumbnail) thumbnail;
      }
    }
    return largest;
  }

  /** The smallest size at least as wide as asked for, else the largest. */
  public static Uri buildUri(ThumbnailDetails details, int width, int height) {
    Thumbnail best = getLargestThumbnail(details);
    for (Object item : details.thumbnails) {
      Thumbnail thumbnail = (Thumbnail) item;
      // Height is ignored. For example, with widths 60, 120 and 480 and 100 asked, the search
      // starts at 480, takes 120 and skips 60, so 120 wins; with 600 asked, none qualifies and 480
      // stays.
      if (thumbnail.width >= width && thumbnail.width < best.width) {
        best = thumbnail;
      }
    }
    return Uri.parse(best.url);
  }

  public static ThumbnailDetails fromUri(Uri uri) {
    ThumbnailDetails details = new ThumbnailDetails();
    // Width and height are 0, so this single size qualifies for any request of width 0 only and
    // otherwise wins as the largest.
    details.thumbnails.add(new Thumbnail(uri.toString(), 0, 0));
    return details;
  }

  /** The largest size is as high as it is wide. */
  public static boolean isSquare(ThumbnailDetails details) {
    Thumbnail largest = getLargestThumbnail(details);
    // An empty list counts as square.
    return largest == null || largest.width == largest.height;
  }
}
