/*
 * Builds the mini player's formatted title and subtitle pair, reflecting a cast session's
 * connection state. With no session, or in any state other than 0 and 1, create returns a plain
 * white title with the given subtitle. In state 0 or 1 it joins title, a bullet separator and
 * subtitle into the title line and uses a device status string as the subtitle. buildSpan produces
 * each colored text run, and TextFormatter renders the runs against the title view.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.common.collect.ImmutableList;

public abstract class MdxMiniPlayerSubtitle {

    public abstract FormattedString getTitle();

    public abstract String getSubtitle();

    static MdxMiniPlayerSubtitle create(
            Context context,
            MdxSession castSession,
            View titleView,
            View subtitleView,
            String title,
            String subtitle) {
        TextRun titleSpan;
        TextRun separatorSpan;
        String deviceStatus;
        if (castSession == null) {
            titleSpan = buildSpan(context, title, R.color.ytm_color_white, 3);
            FormattedString formattedTitle = TextFormatter.format(titleView, ImmutableList.of(titleSpan));
            return new SimpleMdxMiniPlayerSubtitle(formattedTitle, subtitle);
        }
        Resources resources = subtitleView.getResources();
        int connectionState = castSession.getConnectionState();
        // States 0 and 1 move the subtitle into the title line and show the device status instead.
        // State 0 uses the connecting string and state 1 the playing string.
        if (connectionState == 0 || connectionState == 1) {
            titleSpan = buildSpan(context, title, R.color.ytm_color_white, 3);
            separatorSpan = buildSpan(context, " \u2022 ", R.color.ytm_text_color_secondary_translucent, 12);
            TextRun subtitleSpan = buildSpan(context, subtitle, R.color.ytm_text_color_secondary_translucent, 12);
            FormattedString formattedTitle = TextFormatter.format(titleView, ImmutableList.of(titleSpan, separatorSpan, subtitleSpan));
            // The screen's name fills the status string's format argument.
            String deviceName = ((MdxScreen) castSession.getScreen()).name;
            if (connectionState != 0) {
                deviceStatus = resources.getString(R.string.mini_player_mdx_playing, deviceName);
            } else {
                deviceStatus = resources.getString(R.string.mini_player_mdx_connecting, deviceName);
            }
            return new SimpleMdxMiniPlayerSubtitle(formattedTitle, deviceStatus);
        }
        // This is identical to the no-session result and is used for every connection state other
        // than 0 and 1.
        titleSpan = buildSpan(context, title, R.color.ytm_color_white, 3);
        FormattedString formattedTitle = TextFormatter.format(titleView, ImmutableList.of(titleSpan));
        return new SimpleMdxMiniPlayerSubtitle(formattedTitle, subtitle);
    }

    /**
     * Each run sets its text (bit 1), a size value (bit 1024) and a color resolved from the
     * context (bit 256).
     */
    private static TextRun buildSpan(Context context, String text, int colorResId, int fontSizeDelta) {
        TextRunBuilder spanBuilder = (TextRunBuilder) TextRun.defaultInstance.createBuilder();
        spanBuilder.copyOnWrite();
        TextRun span = (TextRun) spanBuilder.instance;
        span.fieldBits |= 1;
        span.text = FormattedStrings.fromText(text);
        spanBuilder.copyOnWrite();
        span = (TextRun) spanBuilder.instance;
        // The size is stored one below the passed value: the title's 3 becomes 2, and the
        // secondary runs' 12 becomes 11.
        span.textSize = fontSizeDelta - 1;
        span.fieldBits |= 1024;
        int color = context.getColor(colorResId);
        spanBuilder.copyOnWrite();
        span = (TextRun) spanBuilder.instance;
        span.fieldBits |= 256;
        span.color = color;
        return (TextRun) spanBuilder.build();
    }
}
