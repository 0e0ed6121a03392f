package unnamed;

import android.util.Log;

/** Logs what the user sees and touches, under the screen's root page. */
public final class VisualElementLogger {
  private VisualElementId root;

  public final void setRootElement(VisualElementId root, Object command, Object data) {
    this.root = root;
  }

  public final void attachElement(VisualElement element) {
    log("attached", element);
  }

  public final void logVisibility(VisualElement element, Object data) {
    log("shown", element);
  }

  public final void logGesture(GestureType gesture, VisualElement element, Object data) {
    log(gesture.name(), element);
  }

  private void log(String what, VisualElement element) {
    Log.d("VisualElement", root + ": " + what + " " + element.id);
  }
}
