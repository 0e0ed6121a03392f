package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Makes the presenter for a model from the pool's factories, and marks a view with its presenter. */
public final class PresenterPool {
    private PresenterPool() {}

    public static ItemPresenter createPresenter(UnbindContext pool, Object renderer, ViewGroup parent) {
        PresenterFactory factory = (PresenterFactory) pool.factories.get(pool.keyFor(renderer));
        return factory == null ? null : factory.create(parent);
    }

    public static void tagView(View view, Object presenter, Object key) {
        view.setTag(anddea.yrf.youtube.music.R.id.presenter_tag, presenter);
    }
}
