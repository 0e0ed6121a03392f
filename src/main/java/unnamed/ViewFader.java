package unnamed;

import android.view.View;

/** Fades a view in or out over its fade duration. */
public final class ViewFader {
  private final View view;
  private int fadeDurationMs;

  public ViewFader(View view) {
    this.view = view;
  }

  public final void setFadeDuration(int fadeDurationMs) {
    this.fadeDurationMs = fadeDurationMs;
  }

  public final void show(boolean visible, boolean animate) {
    view.animate().cancel();
    if (!animate) {
      view.setAlpha(visible ? 1f : 0f);
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
      return;
    }
    view.setVisibility(View.VISIBLE);
    view.animate().alpha(visible ? 1f : 0f).setDuration(fadeDurationMs)
        .withEndAction(() -> view.setVisibility(visible ? View.VISIBLE : View.GONE));
  }
}
