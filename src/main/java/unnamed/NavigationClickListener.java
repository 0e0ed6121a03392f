/*
 * On any click, asks the fragment's activity to handle a back press, so the page is left as the
 * back key would leave it.
 */
package unnamed;

import android.view.View;

/** Back from the page. */
public final class NavigationClickListener implements View.OnClickListener {
  private final AbstractDetailPageFragment fragment;

  public NavigationClickListener(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.requireActivity().onBackPressed();
  }
}
