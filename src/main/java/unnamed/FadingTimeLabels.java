/*
 * Holds the latest current and total times and writes them into fading label views. Callers set
 * the public isLive and showDuration flags, then call updateText, updateLayout or
 * updateDescriptions to apply them. setTimes refreshes only the text, so content descriptions wait
 * for updateDescriptions.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** The current and total time labels of the time bar, or the live label for a live stream. */
public final class FadingTimeLabels implements TimeLabels {
  public boolean isLive;
  public boolean showDuration = true;
  public boolean clickable;
  public boolean alternateTimeDisplay;
  /**
   * Typed as Object but always the current-time FadingViewHolder from the constructor; the methods
   * cast it back.
   */
  public final Object primaryLabel;
  private final Context context;
  private final FadingViewHolder totalLabel;
  private final FadingViewHolder liveLabel;
  private CharSequence current;
  private CharSequence total;

  public FadingTimeLabels(Context context, FadingViewHolder currentLabel, FadingViewHolder totalLabel,
      FadingViewHolder liveLabel) {
    this.context = context;
    this.primaryLabel = currentLabel;
    this.totalLabel = totalLabel;
    this.liveLabel = liveLabel;
  }

  @Override
  public final void setTimes(CharSequence current, CharSequence total) {
    this.current = current;
    this.total = total;
    updateText(false);
  }

  /**
   * With showDuration off, the total label's text is cleared, not just hidden.
   */
  public final void updateText(boolean animate) {
    ((TextView) ((FadingViewHolder) primaryLabel).view).setText(current);
    ((TextView) totalLabel.view).setText(showDuration ? total : null);
  }

  public final void updateLayout() {
    totalLabel.show(showDuration, false);
  }

  /**
   * For a live stream, the current label reads aloud as the live string instead of its time.
   */
  public final void updateDescriptions() {
    ((FadingViewHolder) primaryLabel).view.setContentDescription(isLive
        ? context.getString(anddea.yrf.youtube.music.R.string.live_label) : current);
    totalLabel.view.setContentDescription(total);
  }
}
