/*
 * Makes a new CompanionBanner for each container it is given.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public final class CompanionBannerFactory {
  public CompanionBannerFactory(AppCompatActivity activity, BannerRenderer renderer, BannerPresenter presenter) {}

  public final CompanionBanner create(ViewGroup container) {
    return new CompanionBanner();
  }
}
