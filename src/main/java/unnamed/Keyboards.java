/*
 * Static helpers that hide or show the soft keyboard for a view, using the InputMethodManager from
 * the view's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Keyboards {
  private Keyboards() {}

  public static void hide(View view) {
    // A null view is ignored here, but show has no such check and needs a non-null view.
    if (view != null) {
      manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void show(View view) {
    manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  private static InputMethodManager manager(View view) {
    return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
