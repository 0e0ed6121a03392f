/*
 * Creates a LoadingPresenter for each loading layout. All of them share the one error message
 * provider given to this factory.
 */
package unnamed;

import com.google.android.apps.youtube.music.ui.components.loading.LoadingFrameLayout;

public final class LoadingPresenterFactory {
  private final ErrorMessageProvider errorMessageProvider;

  public LoadingPresenterFactory(ErrorMessageProvider errorMessageProvider) {
    this.errorMessageProvider = errorMessageProvider;
  }

  /**
   * Each call returns a new presenter; none is cached.
   */
  public final LoadingPresenter create(LoadingFrameLayout layout) {
    return new LoadingPresenter(layout, errorMessageProvider);
  }
}
