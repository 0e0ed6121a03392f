/*
 * Makes an item presenter whose view will go into the given parent.
 */
package unnamed;

import android.view.ViewGroup;

public interface PresenterFactory {
  ItemPresenter create(ViewGroup parent);
}
