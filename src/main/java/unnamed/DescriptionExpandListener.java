package unnamed;

import android.view.View;

/** A tap on the description expands it and shows the collapse button. */
public final class DescriptionExpandListener implements View.OnClickListener {
  private final MusicImmersiveHeaderPresenter presenter;

  public DescriptionExpandListener(MusicImmersiveHeaderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view) {
    presenter.descriptionTruncator.setExpanded(true);
    presenter.descriptionCollapseButton.setVisibility(View.VISIBLE);
  }
}
