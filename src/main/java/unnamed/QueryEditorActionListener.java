/*
 * Submits the fragment's typed query when the keyboard's send or done action fires; any other
 * action returns false and is left to the editor.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class QueryEditorActionListener implements TextView.OnEditorActionListener {
  private final VoiceSearchFragment fragment;

  public QueryEditorActionListener(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.submitText();
      // Returning true marks the action as consumed, so the editor's default handling does not
      // run.
      return true;
    }
    return false;
  }
}
