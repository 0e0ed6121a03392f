package unnamed;

import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/** Shows one-shot hints over the player page: each hint once, at a view on the screen. */
public final class OverlayManager {
  private final Set shown = new HashSet();
  public PopupWindow lastPopup;

  public final OverlayRequestBuilder createOverlay(Overlay overlay) {
    return new OverlayRequestBuilder(overlay);
  }

  /** A hint can go once its anchor shows and it has not been shown before. */
  public final boolean canDismiss(OverlayRequest request) {
    return request.anchor.isShown() && !shown.contains(request.overlay.text);
  }

  /** Shows the hint, which the user dismisses with a tap. */
  public final void dismiss(OverlayRequest request) {
    shown.add(request.overlay.text);
    TextView text = new TextView(request.anchor.getContext());
    text.setText(request.overlay.text);
    lastPopup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
    lastPopup.setOutsideTouchable(true);
    text.setOnClickListener(v -> lastPopup.dismiss());
    lastPopup.showAsDropDown(request.anchor, 0, 0, Gravity.START);
  }
}
