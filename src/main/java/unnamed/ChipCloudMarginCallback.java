package unnamed;

import anddea.yrf.youtube.music.R;

import android.widget.FrameLayout;

import com.google.android.apps.youtube.music.ui.components.chipcloud.ChipCloudChipView;

public final class ChipCloudMarginCallback implements ValueConsumer {

    public final ChipCloudChipController owner;

    public ChipCloudMarginCallback(ChipCloudChipController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        // currentItem is replaced before margins are checked, so it is updated even when no margin
        // change follows.
        PlaybackFormat currentFormat = (PlaybackFormat) o;
        ChipCloudChipPresenter presenter = owner.presenter;
        boolean prevFormatVideo = PlaybackFormats.isVideo(presenter.currentItem);
        boolean currentFormatVideo = PlaybackFormats.isVideo(currentFormat);
        presenter.currentItem = currentFormat;
        // Margins are recomputed only when switching between video and non-video. Same-kind format
        // changes keep the current margins.
        if (prevFormatVideo != currentFormatVideo) {
            ChipCloudChipView chipCloudChipView = presenter.chip;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chipCloudChipView.getLayoutParams();
            // Without layout params the margins are skipped, and since currentItem already moved
            // on, a later same-kind update will not retry.
            if (layoutParams != null) {
                if (currentFormatVideo) {
                    // Video uses separate left and right margins, while audio uses one side margin
                    // for both. The top is always 0 and the bottom is shared.
                    layoutParams.setMargins(chipCloudChipView.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_video_left_margin), 0, chipCloudChipView.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_video_right_margin), chipCloudChipView.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_bottom_margin));
                } else {
                    layoutParams.setMargins(chipCloudChipView.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_audio_side_margin), 0, chipCloudChipView.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_audio_side_margin), chipCloudChipView.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_bottom_margin));
                }
            }
        }
    }
}
