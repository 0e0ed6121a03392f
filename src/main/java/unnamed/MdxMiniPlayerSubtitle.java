package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.common.collect.ImmutableList;

/**
 * Title and second line for the mini player, which add a cast device line while a session is
 * connecting or playing.
 */
public abstract class MdxMiniPlayerSubtitle {

    public abstract FormattedString getTitle();

    public abstract String getSubtitle();

    static MdxMiniPlayerSubtitle create(
            Context context,
            MdxSession castSession,
            View resourcesReferenceView,
            View titleReferenceView,
            String title,
            String subtitle) {
        TextRun titleSpan;
        TextRun subtitleSpan;
        String titleContentDescription;
        // With no cast session the title stands alone and the subtitle passes through.
        if (castSession == null) {
            titleSpan = buildSpan(context, title, R.color.ytm_color_white, 3);
            FormattedString titleRun = TextFormatter.format(resourcesReferenceView, ImmutableList.of(titleSpan));
            return new SimpleMdxMiniPlayerSubtitle(titleRun, subtitle);
        }
        Resources resources = titleReferenceView.getResources();
        int connectionState = castSession.getConnectionState();
        // States 0 and 1 append " • subtitle" to the title and replace the subtitle with a
        // description naming the device. 0 uses the connecting text and 1 the playing text. Other
        // states fall back to the plain title.
        if (connectionState == 0 || connectionState == 1) {
            titleSpan = buildSpan(context, title, R.color.ytm_color_white, 3);
            subtitleSpan = buildSpan(context, " \u2022 ", R.color.ytm_text_color_secondary_translucent, 12);
            TextRun subtitleSpan2 = buildSpan(context, subtitle, R.color.ytm_text_color_secondary_translucent, 12);
            FormattedString titleRun = TextFormatter.format(resourcesReferenceView, ImmutableList.of(titleSpan, subtitleSpan, subtitleSpan2));
            String deviceName = ((MdxScreen) castSession.getScreen()).name;
            if (connectionState != 0) {
                titleContentDescription = resources.getString(R.string.mini_player_mdx_playing, deviceName);
            } else {
                titleContentDescription = resources.getString(R.string.mini_player_mdx_connecting, deviceName);
            }
            return new SimpleMdxMiniPlayerSubtitle(titleRun, titleContentDescription);
        }
        titleSpan = buildSpan(context, title, R.color.ytm_color_white, 3);
        FormattedString titleRun = TextFormatter.format(resourcesReferenceView, ImmutableList.of(titleSpan));
        return new SimpleMdxMiniPlayerSubtitle(titleRun, subtitle);
    }

    /**
     * Builds one text run with text (bit 1), size (bit 1024) and color (bit 256).
     */
    private static TextRun buildSpan(Context context, String text, int colorResId, int fontSizeDelta) {
        TextRunBuilder spanBuilder = (TextRunBuilder) TextRun.defaultInstance.createBuilder();
        int tempSpan = FormattedStrings.defaultStyle;
        spanBuilder.copyOnWrite();
        TextRun spanCopy = (TextRun) spanBuilder.instance;
        spanCopy.fieldBits |= 1;
        spanCopy.text = FormattedStrings.fromText(text);
        spanBuilder.copyOnWrite();
        spanCopy = (TextRun) spanBuilder.instance;
        // The stored size is the delta minus one, so 3 becomes 2 and 12 becomes 11.
        spanCopy.textSize = fontSizeDelta - 1;
        spanCopy.fieldBits |= 1024;
        // The color is resolved from the context when the run is built, so a theme change needs a
        // new run.
        int colorResolved = context.getColor(colorResId);
        spanBuilder.copyOnWrite();
        spanCopy = (TextRun) spanBuilder.instance;
        spanCopy.fieldBits |= 256;
        spanCopy.color = colorResolved;
        return (TextRun) spanBuilder.build();
    }
}
