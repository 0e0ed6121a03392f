/*
 * Picks a localized message for a failed load from resources. No network is checked first. A
 * NetworkRequestException maps to not found only for status 404. Every other error, null included,
 * gets the generic message.
 */
package unnamed;

import android.content.res.Resources;

/** The words a page shows for a failed load. */
public final class ErrorMessageProvider {
  private final Resources resources;

  public ErrorMessageProvider(Resources resources) {
    this.resources = resources;
  }

  public final String getMessage(Throwable error) {
    if (error instanceof NoNetworkException) {
      return resources.getString(anddea.yrf.youtube.music.R.string.error_no_network);
    }
    if (error instanceof NetworkRequestException && ((NetworkRequestException) error).statusCode == 404) {
      return resources.getString(anddea.yrf.youtube.music.R.string.error_not_found);
    }
    return resources.getString(anddea.yrf.youtube.music.R.string.error_generic);
  }
}
