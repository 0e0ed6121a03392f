package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.apps.youtube.music.ui.components.loading.LoadingFrameLayout;

/** Shows one of a page's loading view, content or error view (with its message). */
public final class LoadingPresenter {
  public final LoadingFrameLayout layout;
  private final ErrorMessageProvider errorMessageProvider;

  public LoadingPresenter(LoadingFrameLayout layout, ErrorMessageProvider errorMessageProvider) {
    this.layout = layout;
    this.errorMessageProvider = errorMessageProvider;
  }

  public final void showLoading() {
    show(anddea.yrf.youtube.music.R.id.loading_view);
  }

  public final void showContent() {
    show(View.NO_ID);
  }

  public final void showError(Object endpoint, Throwable error) {
    ((TextView) layout.findViewById(anddea.yrf.youtube.music.R.id.error_message))
        .setText(errorMessageProvider.getMessage(error));
    show(anddea.yrf.youtube.music.R.id.error_view);
  }

  /** Shows the loading or the error view, or with NO_ID the content (every other child). */
  private void show(int id) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      View child = layout.getChildAt(i);
      boolean content = child.getId() != anddea.yrf.youtube.music.R.id.loading_view
          && child.getId() != anddea.yrf.youtube.music.R.id.error_view;
      child.setVisibility(child.getId() == id || (content && id == View.NO_ID) ? View.VISIBLE : View.GONE);
    }
  }
}
