/*
 * Reacts to each new playback format pushed to it by switching a chip-cloud chip between video and
 * audio margins. It reads the previous format from the owner's presenter and stores the new one
 * there. It touches the chip's FrameLayout params only when the format kind flips between video
 * and non-video. The presenter's currentFormat and chip are the state it shares with other code.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.widget.FrameLayout;

import io.reactivex.rxjava3.functions.Consumer;

import com.google.android.apps.youtube.music.ui.components.chipcloud.ChipCloudChipView;

public final class ChipCloudMarginCallback implements Consumer {

    public final ChipCloudChipController owner;

    public ChipCloudMarginCallback(ChipCloudChipController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        // currentFormat is replaced before margins are checked, so it is updated even when no margin
        // change follows.
        PlaybackFormat currentFormat = (PlaybackFormat) value;
        ChipCloudChipPresenter presenter = owner.presenter;
        // The old kind is read before currentFormat is overwritten below; otherwise both sides of
        // the comparison would always match and the margins would never change.
        boolean wasVideo = PlaybackFormats.isVideo(presenter.currentFormat);
        boolean isVideo = PlaybackFormats.isVideo(currentFormat);
        presenter.currentFormat = currentFormat;
        // Same-kind updates, for example audio to audio, leave the margins untouched.
        if (wasVideo != isVideo) {
            ChipCloudChipView chip = presenter.chip;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chip.getLayoutParams();
            // Without layout params the margins are skipped, and since currentFormat already moved
            // on, a later same-kind update will not retry.
            if (layoutParams != null) {
                // Video uses separate left and right dimensions, while audio uses one side value
                // for both. In both cases the top margin is 0 and the bottom margin comes from the
                // same dimension.
                if (isVideo) {
                    layoutParams.setMargins(chip.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_video_left_margin), 0, chip.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_video_right_margin), chip.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_bottom_margin));
                } else {
                    layoutParams.setMargins(chip.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_audio_side_margin), 0, chip.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_audio_side_margin), chip.getResources().getDimensionPixelSize(R.dimen.mdx_chip_cloud_chip_bottom_margin));
                }
            }
        }
    }
}
