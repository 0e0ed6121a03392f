package unnamed;

import com.google.android.apps.youtube.music.ui.components.chipcloud.ChipCloudChipView;

/** Places the cast chip for each format the player switches to. */
public final class ChipCloudChipController {
  public final ChipCloudChipPresenter presenter;

  public ChipCloudChipController(ChipCloudChipView chip, ValueStream formats) {
    presenter = new ChipCloudChipPresenter(chip);
    ChipCloudMarginCallback callback = new ChipCloudMarginCallback(this);
    formats.subscribe(callback);
  }
}
