package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Pads the edge-to-edge panel clear of the system bars and the keyboard, and notes the keyboard. */
public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
  private final VoiceSearchFragment fragment;

  public InsetsApplier(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.ime());
    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
    fragment.keyboardOpen = insets.isVisible(WindowInsets.Type.ime());
    if (fragment.mode == 3 && fragment.textInput != null) {
      fragment.updateState();
    }
    return WindowInsets.CONSUMED;
  }
}
