package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The microphone panel's language UI: shows the language tooltip over the panel's root view. */
public final class VoiceLanguageSession {
  private final VoiceLanguageConfig config;
  private final CommandRouter resolver;
  private final ClientEventLogger clientLogger;
  private View rootView;
  private PopupWindow tooltip;

  public VoiceLanguageSession(VoiceLanguageConfig config, CommandRouter resolver, ClientEventLogger clientLogger) {
    this.config = config;
    this.resolver = resolver;
    this.clientLogger = clientLogger;
  }

  public final void setRootView(View rootView) {
    this.rootView = rootView;
  }

  public final boolean isTooltipShowing() {
    return tooltip != null && tooltip.isShowing();
  }

  /** Placement 2 shows it below the anchor; dismiss behaviour 1 closes it on a touch outside. */
  public final void showTooltip(PromoTooltip promo) {
    TextView text = new TextView(rootView.getContext());
    text.setText(promo.text);
    text.setBackgroundColor(Color.WHITE);
    text.setTextColor(Color.BLACK);
    text.setPadding(24, 16, 24, 16);
    int width = (int) (rootView.getWidth() * promo.widthRatio);
    tooltip = new PopupWindow(text, width > 0 ? width : -2, -2);
    tooltip.setOutsideTouchable(promo.dismissBehavior == 1);
    if (promo.placement == 2) {
      tooltip.showAsDropDown(promo.anchor, 0, 0, Gravity.CENTER_HORIZONTAL);
    } else {
      tooltip.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
    text.postDelayed(tooltip::dismiss, config.tooltipMillis);
    clientLogger.log("promo shown: " + promo.text);
  }
}
