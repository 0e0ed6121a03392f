package unnamed;

import com.google.android.apps.youtube.music.ui.components.chipcloud.ChipCloudChipView;

/** The cast chip of the player page and the format it is placed for. */
public final class ChipCloudChipPresenter {
  public final ChipCloudChipView chip;
  public PlaybackFormat currentFormat;

  public ChipCloudChipPresenter(ChipCloudChipView chip) {
    this.chip = chip;
  }
}
