package unnamed;

import anddea.yrf.youtube.music.R;

import com.google.common.primitives.Longs;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Maps the playback state ordinal to backgrounds on the overlay and the optional secondary
 * overlay.
 */
public final class PlayButtonStateObserver implements Consumer {
    public final PlayButtonHolder owner;
    public final PlayButtonConfig playButtonState;

    public PlayButtonStateObserver(PlayButtonHolder playButtonHolder, PlayButtonConfig playButtonConfig) {
        this.owner = playButtonHolder;
        this.playButtonState = playButtonConfig;
    }

    @Override
    public final void accept(Object obj) {
        boolean directional = this.playButtonState.useDirectionalBackground;
        // Only ordinals 0, 1 and 2 are handled; any other value changes nothing. Ordinal 0 clears
        // both backgrounds.
        int ordinal = ((PlayButtonState) obj).ordinal();
        if (ordinal == 0) {
            PlayButtonHolder playButtonHolder = this.owner;
            PlayButtonBackgroundBinder.applyBackground(playButtonHolder.bindingContext, playButtonHolder.overlayLayout, null);
            View secondaryOverlay = playButtonHolder.secondaryOverlay;
            if (secondaryOverlay != null) {
                PlayButtonBackgroundBinder.applyBackground(playButtonHolder.bindingContext, secondaryOverlay, null);
            }
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            // The directional background is read only when bit 64 is set, and is laid out with the
            // current RTL direction (layout direction 1).
            if (directional) {
                PlayButtonHolder playButtonHolder2 = this.owner;
                BindingContext bindingContext = playButtonHolder2.bindingContext;
                RelativeLayout relativeLayout = playButtonHolder2.overlayLayout;
                PlayButtonOverlayRenderer overlayRenderer = playButtonHolder2.overlayRenderer;
                BackgroundStyle background = null;
                if ((overlayRenderer.bitField0 & 64) != 0) {
                    background = overlayRenderer.directionalBackground;
                    if (background == null) {
                        background = BackgroundStyle.DEFAULT_INSTANCE;
                    }
                }
                boolean isRtl = this.owner.context.getResources().getConfiguration().getLayoutDirection() == 1;
                PlayButtonBackgroundBinder.applyDirectionalBackground(bindingContext, relativeLayout, background, isRtl);
            } else {
                PlayButtonHolder playButtonHolder3 = this.owner;
                BindingContext bindingContext2 = playButtonHolder3.bindingContext;
                RelativeLayout relativeLayout2 = playButtonHolder3.overlayLayout;
                PlayButtonOverlayRenderer overlayRenderer2 = playButtonHolder3.overlayRenderer;
                BackgroundStyle background2 = null;
                // The default background is used only when bit 1 is set. Otherwise null is
                // applied.
                if (1 == (overlayRenderer2.bitField0 & 1)) {
                    background2 = overlayRenderer2.defaultBackground;
                    if (background2 == null) {
                        background2 = BackgroundStyle.DEFAULT_INSTANCE;
                    }
                }
                PlayButtonBackgroundBinder.applyBackground(bindingContext2, relativeLayout2, background2);
            }
            View secondaryOverlay2 = this.owner.secondaryOverlay;
            if (secondaryOverlay2 != null) {
                PlayButtonHolder playButtonHolder4 = this.owner;
                BindingContext bindingContext3 = playButtonHolder4.bindingContext;
                BackgroundStyle background3 = null;
                // The secondary background is read only when bit 16 is set.
                if ((playButtonHolder4.overlayRenderer.bitField0 & 16) != 0) {
                    background3 = playButtonHolder4.overlayRenderer.secondaryBackground;
                    if (background3 == null) {
                        background3 = BackgroundStyle.DEFAULT_INSTANCE;
                    }
                }
                PlayButtonBackgroundBinder.applyBackground(bindingContext3, secondaryOverlay2, background3);
            }
        } else {
            PlayButtonHolder playButtonHolder5 = this.owner;
            BindingContext bindingContext4 = playButtonHolder5.bindingContext;
            RelativeLayout relativeLayout3 = playButtonHolder5.overlayLayout;
            // Single-color background: black at 10% opacity
            long[] colors = {playButtonHolder5.context.getColor(R.color.ytm_color_black_at_10pct)};
            // Builds a BackgroundStyle whose oneof holds a one-color ColorList.
            BackgroundStyleBuilder styleBuilder = (BackgroundStyleBuilder) BackgroundStyle.DEFAULT_INSTANCE.createBuilder();
            ColorListBuilder colorListBuilder = (ColorListBuilder) ColorList.DEFAULT_INSTANCE.createBuilder();
            List colorList = Longs.asList(colors);
            colorListBuilder.copyOnWrite();
            ColorList colorListInstance = (ColorList) colorListBuilder.instance;
            colorListInstance.ensureColorsIsMutable();
            colorListInstance.colors.addAll(colorList);
            styleBuilder.copyOnWrite();
            BackgroundStyle style = (BackgroundStyle) styleBuilder.instance;
            ColorList builtColors = (ColorList) colorListBuilder.build();
            builtColors.getClass();
            style.style = builtColors;
            // styleCase 1 marks the color list as the chosen style. It must be set together with
            // style.
            style.styleCase = 1;
            PlayButtonBackgroundBinder.applyBackground(bindingContext4, relativeLayout3, (BackgroundStyle) styleBuilder.build());
            View secondaryOverlay3 = this.owner.secondaryOverlay;
            if (secondaryOverlay3 != null) {
                // In this state the secondary overlay's background is cleared.
                PlayButtonBackgroundBinder.applyBackground(this.owner.bindingContext, secondaryOverlay3, null);
            }
        }
    }
}
