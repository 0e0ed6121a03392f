/*
 * On a tap, returns the header's description to its collapsed line count and hides the collapse
 * button, through the presenter's public fields.
 */
package unnamed;

import android.view.View;

/** The collapse button shortens the description again and hides itself. */
public final class DescriptionCollapseListener implements View.OnClickListener {
  private final MusicImmersiveHeaderPresenter presenter;

  public DescriptionCollapseListener(MusicImmersiveHeaderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view) {
    presenter.descriptionTruncator.setExpanded(false);
    presenter.descriptionCollapseButton.setVisibility(View.GONE);
  }
}
