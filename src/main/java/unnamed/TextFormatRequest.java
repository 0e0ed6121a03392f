package unnamed;

import android.content.Context;

/** Text to show, with the handler for its links. */
public final class TextFormatRequest {
  public final Context context;
  public final FormattedString text;
  public final LinkClickHandler linkHandler;

  public TextFormatRequest(Context context, FormattedString text, LinkClickHandler linkHandler) {
    this.context = context;
    this.text = text;
    this.linkHandler = linkHandler;
  }
}
