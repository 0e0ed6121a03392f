/*
 * After each edit, matches the fragment's buttons to the query field, then has the fragment update
 * its state. Submit is enabled and clear shown only while text remains; otherwise the mic shows.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Shows submit and clear while the field has text, the mic while it is empty. */
public final class QueryTextWatcher implements TextWatcher {
  private final VoiceSearchFragment fragment;

  public QueryTextWatcher(VoiceSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}

  @Override
  public final void afterTextChanged(Editable text) {
    // Measures the trimmed length, so a field of only spaces, such as "  ", gives 0 and counts as
    // empty.
    boolean empty = TextUtils.getTrimmedLength(text) == 0;
    fragment.submitButton.setEnabled(!empty);
    fragment.clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    fragment.micButton.setVisibility(empty ? View.VISIBLE : View.GONE);
    fragment.updateState();
  }
}
