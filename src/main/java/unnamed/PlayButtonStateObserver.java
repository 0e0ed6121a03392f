/*
 * Applies a background to a PlayButtonHolder's overlay, and to its secondary overlay when there is
 * one, each time a PlayButtonState arrives. Ordinal 0 passes no style for either view. Ordinal 1
 * builds a single-color style for the main overlay and passes none for the secondary one. Ordinal
 * 2 takes styles from the holder's overlay renderer, and any other ordinal changes nothing. The
 * config given at construction chooses between the directional style and the default style for
 * ordinal 2.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import com.google.common.primitives.Longs;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

import android.view.View;
import android.widget.RelativeLayout;

public final class PlayButtonStateObserver implements Consumer {
    public final PlayButtonHolder owner;
    public final PlayButtonConfig config;

    public PlayButtonStateObserver(PlayButtonHolder playButtonHolder, PlayButtonConfig playButtonConfig) {
        this.owner = playButtonHolder;
        this.config = playButtonConfig;
    }

    @Override
    public final void accept(Object state) {
        // Read on every call, but only the ordinal-2 branch uses it.
        boolean directional = this.config.useDirectionalBackground;
        int ordinal = ((PlayButtonState) state).ordinal();
        // Branches on position in the enum, so reordering the PlayButtonState constants would
        // change which background each state gets.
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
            // The directional background is read only when bit 64 is set, and is laid out for the
            // current layout direction.
            if (directional) {
                PlayButtonHolder playButtonHolder = this.owner;
                BindingContext bindingContext = playButtonHolder.bindingContext;
                RelativeLayout overlayLayout = playButtonHolder.overlayLayout;
                PlayButtonOverlayRenderer overlayRenderer = playButtonHolder.overlayRenderer;
                BackgroundStyle background = null;
                if ((overlayRenderer.bitField0 & 64) != 0) {
                    background = overlayRenderer.directionalBackground;
                    if (background == null) {
                        background = BackgroundStyle.DEFAULT_INSTANCE;
                    }
                }
                // True only when the layout direction from the holder's context resources is
                // right-to-left.
                boolean isRtl = this.owner.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                PlayButtonBackgroundBinder.applyDirectionalBackground(bindingContext, overlayLayout, background, isRtl);
            } else {
                PlayButtonHolder playButtonHolder = this.owner;
                BindingContext bindingContext = playButtonHolder.bindingContext;
                RelativeLayout overlayLayout = playButtonHolder.overlayLayout;
                PlayButtonOverlayRenderer overlayRenderer = playButtonHolder.overlayRenderer;
                BackgroundStyle background = null;
                // Bit 1 marks the default style as present. When it is unset, null is passed for
                // the main overlay.
                if ((overlayRenderer.bitField0 & 1) != 0) {
                    background = overlayRenderer.defaultBackground;
                    if (background == null) {
                        background = BackgroundStyle.DEFAULT_INSTANCE;
                    }
                }
                PlayButtonBackgroundBinder.applyBackground(bindingContext, overlayLayout, background);
            }
            View secondaryOverlay = this.owner.secondaryOverlay;
            if (secondaryOverlay != null) {
                PlayButtonHolder playButtonHolder = this.owner;
                BindingContext bindingContext = playButtonHolder.bindingContext;
                BackgroundStyle background = null;
                // The secondary overlay always reads its own style under bit 16, whichever main
                // style was used above.
                if ((playButtonHolder.overlayRenderer.bitField0 & 16) != 0) {
                    background = playButtonHolder.overlayRenderer.secondaryBackground;
                    if (background == null) {
                        background = BackgroundStyle.DEFAULT_INSTANCE;
                    }
                }
                PlayButtonBackgroundBinder.applyBackground(bindingContext, secondaryOverlay, background);
            }
        } else {
            PlayButtonHolder playButtonHolder = this.owner;
            BindingContext bindingContext = playButtonHolder.bindingContext;
            RelativeLayout overlayLayout = playButtonHolder.overlayLayout;
            // Single-color background: black at 10% opacity
            long[] colors = {playButtonHolder.context.getColor(R.color.ytm_color_black_at_10pct)};
            // Builds a BackgroundStyle whose color-list case holds the single color. It writes
            // through each builder's instance right after copyOnWrite.
            BackgroundStyleBuilder styleBuilder = (BackgroundStyleBuilder) BackgroundStyle.DEFAULT_INSTANCE.createBuilder();
            ColorListBuilder colorListBuilder = (ColorListBuilder) ColorList.DEFAULT_INSTANCE.createBuilder();
            List colorList = Longs.asList(colors);
            // copyOnWrite has to come before each direct write to instance, because it gives the
            // builder its own mutable message.
            colorListBuilder.copyOnWrite();
            ColorList colorListInstance = colorListBuilder.instance;
            colorListInstance.ensureColorsIsMutable();
            colorListInstance.colors.addAll(colorList);
            styleBuilder.copyOnWrite();
            BackgroundStyle style = styleBuilder.instance;
            ColorList builtColors = (ColorList) colorListBuilder.build();
            Objects.requireNonNull(builtColors);
            // style and styleCase are written together, and writing only one would leave the oneof
            // out of step.
            style.style = builtColors;
            style.styleCase = 1;
            PlayButtonBackgroundBinder.applyBackground(bindingContext, overlayLayout, (BackgroundStyle) styleBuilder.build());
            View secondaryOverlay = this.owner.secondaryOverlay;
            if (secondaryOverlay != null) {
                // The secondary overlay gets no style in this state.
                PlayButtonBackgroundBinder.applyBackground(this.owner.bindingContext, secondaryOverlay, null);
            }
        }
    }
}
