package unnamed;

import android.view.View;

/** A presenter that owns its view: list rows, badges and the parts of a row. */
public interface ItemPresenter extends Presenter {
    View getView();
}
