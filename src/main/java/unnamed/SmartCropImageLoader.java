package unnamed;

import android.net.Uri;

/** Asks an image server for a crop of an image to a size, centred on what it shows. */
public final class SmartCropImageLoader {
  public final boolean canSmartCrop(Uri uri) {
    return "https".equals(uri.getScheme()) && uri.getHost() != null;
  }

  public final Uri createSmartCropUri(SmartCropOptions options, Uri uri) throws SmartCropException {
    if (options.width <= 0 || options.height <= 0) {
      throw new SmartCropException("No size to crop to: " + options.width + "x" + options.height);
    }
    return uri.buildUpon()
        .appendQueryParameter("w", Integer.toString(options.width))
        .appendQueryParameter("h", Integer.toString(options.height))
        .appendQueryParameter("crop", options.smartCrop ? "smart" : "center")
        .build();
  }
}
