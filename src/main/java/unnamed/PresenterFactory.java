package unnamed;

import android.view.ViewGroup;

public interface PresenterFactory {
  BaseItemPresenter create(ViewGroup parent);
}
