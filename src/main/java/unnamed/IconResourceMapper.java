/*
 * Resolves an icon type to an Android drawable resource id by looking it up in one of two
 * unmodifiable maps that the static initializer fills once, when the class is initialized. Both
 * maps hold the same 150 keys at the same array indexes, so they differ only in the drawable each
 * key points to. Four standard entries pass their id through NavigationPatch.replaceNavigationIcon
 * while the maps are being built. Each instance keeps the ExperimentFlags it was given and wraps
 * an ExperimentalIconsCheck, built around the instance itself, in a LazyFlag; every non-null
 * lookup asks that wrapper which map to read. A lookup returns 0 for a null type or for a type
 * that neither map holds.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import app.revanced.extension.music.patches.navigation.NavigationPatch;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.Map;
import java.util.Objects;

/**
 * Maps an IconType to a drawable resource id, using one of two fixed tables built once for the
 * class, with the table chosen on each lookup by a flag derived from the ExperimentFlags given to
 * the constructor.
 */
public final class IconResourceMapper implements IconResourceProvider {
    /**
     * Stored as given once the null check has passed. The constructor assigns it before it passes
     * this to ExperimentalIconsCheck, so code reaching it through that reference finds it already
     * set. Nothing else in this class reads it after storing it; it is reachable from outside
     * because it is public.
     */
    public final ExperimentFlags settings;
    // Icon type to drawable, used when the experimental icon set is enabled.
    private static final Map EXPERIMENTAL_ICONS;
    // Icon type to drawable for the regular icon set.
    private static final Map STANDARD_ICONS;
    /**
     * Decides which table each lookup uses. getIconResource calls get() on it for every non-null
     * type and casts the result to boolean. Whatever get() returns must therefore be a non-null
     * Boolean: null fails with NullPointerException on unboxing, and any other type fails with
     * ClassCastException. The field is declared as the LazyProvider interface, and the constructor
     * assigns a LazyFlag to it.
     */
    private final LazyProvider experimentalFlag;

    /**
     * The two static tables already exist when this runs, because the static initializer completes
     * before any instance can be created. The constructor never calls get() on the flag itself;
     * the flag is first consulted in getIconResource.
     */
    public IconResourceMapper(ExperimentFlags settings) {
        // requireNonNull throws NullPointerException on a null reference, so a null settings
        // is rejected here in the constructor rather than being stored.
        Objects.requireNonNull(settings);
        // Assigned before the following statement hands this to ExperimentalIconsCheck, so the
        // reference it receives already carries settings. Swapping the two statements would give
        // it an instance whose settings is still null.
        this.settings = settings;
        // Receives this while the constructor is still running. experimentalFlag stays null until
        // the next assignment, so getIconResource must not be reached through this reference
        // before the constructor returns.
        ExperimentalIconsCheck flagSource = new ExperimentalIconsCheck(this);
        // Wraps the check in a LazyFlag and stores it under the LazyProvider type. This is the
        // last assignment, and only after it can getIconResource read the flag without a null
        // dereference.
        experimentalFlag = new LazyFlag(flagSource);
    }

    /**
     * Resolves a type in three steps. A null type returns 0 at once; otherwise the flag picks
     * EXPERIMENTAL_ICONS or STANDARD_ICONS, and the type is looked up there with 0 as the default.
     * For example, IconType.FILL_HOME yields R.drawable.yt_fill_experimental_home_vd_theme_24 when
     * the flag reads true and R.drawable.yt_fill_home_vd_theme_24 when it reads false. Because
     * both tables hold the same keys, whether a non-null type gets 0 does not depend on the flag.
     */
    @Override
    public final int getIconResource(IconType type) {
        // Checked before the flag is read, so a null type never evaluates it. 0 is Android's null
        // resource id, and it is also the value the lookup below falls back to, so callers see one
        // sentinel both for a null type and for an unmapped one.
        if (type == null) return 0;
        // Read on every call instead of being cached in this class, so each lookup uses whatever
        // the provider reports at that moment. The raw LazyProvider type makes this cast go
        // through Boolean before unboxing.
        boolean isExperimental = (boolean) experimentalFlag.get();
        // Only a reference is chosen here, and neither map is copied or changed. Both come from
        // Map.ofEntries and are unmodifiable, so concurrent lookups only read state that the
        // static initializer has already published.
        Map map = isExperimental ? EXPERIMENTAL_ICONS : STANDARD_ICONS;
        // A type absent from the chosen map yields the default 0 instead of null, so the int cast
        // never unboxes a null.
        return (int) map.getOrDefault(type, 0);
    }

    static {
        // The length is the number of entries written below, 150, and must equal the count of
        // assignments. Writing past the end throws ArrayIndexOutOfBoundsException inside this
        // static block, which surfaces as ExceptionInInitializerError and then
        // NoClassDefFoundError on every later use of the class. A slot left unwritten stays null
        // and is handed to Map.ofEntries as it is.
        Map.Entry[] experimentalMap = new Map.Entry[150];
        // Index 0 of 150. The experimental table follows one naming rule throughout, with the key
        // lowercased: FILL_X maps to R.drawable.yt_fill_experimental_x_vd_theme_24 and OUTLINE_X
        // maps to R.drawable.yt_outline_experimental_x_vd_theme_24. For example, FILL_AUDIO gives
        // yt_fill_experimental_audio_vd_theme_24. Indexes 0 to 25 hold the 26 FILL_ keys.
        experimentalMap[0] = new SimpleImmutableEntry(IconType.FILL_AUDIO, Integer.valueOf(R.drawable.yt_fill_experimental_audio_vd_theme_24));
        experimentalMap[1] = new SimpleImmutableEntry(IconType.FILL_AUDIO_SQUARE_STACK, Integer.valueOf(R.drawable.yt_fill_experimental_audio_square_stack_vd_theme_24));
        experimentalMap[2] = new SimpleImmutableEntry(IconType.FILL_BOOKMARK, Integer.valueOf(R.drawable.yt_fill_experimental_bookmark_vd_theme_24));
        experimentalMap[3] = new SimpleImmutableEntry(IconType.FILL_CHECK_CIRCLE, Integer.valueOf(R.drawable.yt_fill_experimental_check_circle_vd_theme_24));
        experimentalMap[4] = new SimpleImmutableEntry(IconType.FILL_CHECK_SQUARE_STACK, Integer.valueOf(R.drawable.yt_fill_experimental_check_square_stack_vd_theme_24));
        // The same word appears under both prefixes, as FILL_COMPASS here and OUTLINE_COMPASS
        // further down. They are two distinct keys with two distinct drawables, so Map.ofEntries
        // accepts both and a lookup never confuses them.
        experimentalMap[5] = new SimpleImmutableEntry(IconType.FILL_COMPASS, Integer.valueOf(R.drawable.yt_fill_experimental_compass_vd_theme_24));
        experimentalMap[6] = new SimpleImmutableEntry(IconType.FILL_EXPLICIT, Integer.valueOf(R.drawable.yt_fill_experimental_explicit_vd_theme_24));
        experimentalMap[7] = new SimpleImmutableEntry(IconType.FILL_FAST_REWIND, Integer.valueOf(R.drawable.yt_fill_experimental_fast_rewind_vd_theme_24));
        experimentalMap[8] = new SimpleImmutableEntry(IconType.FILL_GOOGLE, Integer.valueOf(R.drawable.yt_fill_experimental_google_vd_theme_24));
        experimentalMap[9] = new SimpleImmutableEntry(IconType.FILL_HOME, Integer.valueOf(R.drawable.yt_fill_experimental_home_vd_theme_24));
        experimentalMap[10] = new SimpleImmutableEntry(IconType.FILL_PIN, Integer.valueOf(R.drawable.yt_fill_experimental_pin_vd_theme_24));
        experimentalMap[11] = new SimpleImmutableEntry(IconType.FILL_PIN_SLASH, Integer.valueOf(R.drawable.yt_fill_experimental_pin_slash_vd_theme_24));
        experimentalMap[12] = new SimpleImmutableEntry(IconType.FILL_PLAY_CIRCLE, Integer.valueOf(R.drawable.yt_fill_experimental_play_circle_vd_theme_24));
        experimentalMap[13] = new SimpleImmutableEntry(IconType.FILL_PLAY, Integer.valueOf(R.drawable.yt_fill_experimental_play_vd_theme_24));
        experimentalMap[14] = new SimpleImmutableEntry(IconType.FILL_PODCAST_CHECK, Integer.valueOf(R.drawable.yt_fill_experimental_podcast_check_vd_theme_24));
        experimentalMap[15] = new SimpleImmutableEntry(IconType.FILL_SAMPLES, Integer.valueOf(R.drawable.yt_fill_experimental_samples_vd_theme_24));
        experimentalMap[16] = new SimpleImmutableEntry(IconType.FILL_SLEEP_TIMER, Integer.valueOf(R.drawable.yt_fill_experimental_sleep_timer_vd_theme_24));
        experimentalMap[17] = new SimpleImmutableEntry(IconType.FILL_THUMB_DOWN, Integer.valueOf(R.drawable.yt_fill_experimental_thumb_down_vd_theme_24));
        experimentalMap[18] = new SimpleImmutableEntry(IconType.FILL_THUMB_UP, Integer.valueOf(R.drawable.yt_fill_experimental_thumb_up_vd_theme_24));
        experimentalMap[19] = new SimpleImmutableEntry(IconType.FILL_TRENDING, Integer.valueOf(R.drawable.yt_fill_experimental_trending_vd_theme_24));
        experimentalMap[20] = new SimpleImmutableEntry(IconType.FILL_TRIANGLE_DOWN, Integer.valueOf(R.drawable.yt_fill_experimental_triangle_down_vd_theme_24));
        experimentalMap[21] = new SimpleImmutableEntry(IconType.FILL_TRIANGLE_UP, Integer.valueOf(R.drawable.yt_fill_experimental_triangle_up_vd_theme_24));
        experimentalMap[22] = new SimpleImmutableEntry(IconType.FILL_VOLUME_MAX, Integer.valueOf(R.drawable.yt_fill_experimental_volume_max_vd_theme_24));
        experimentalMap[23] = new SimpleImmutableEntry(IconType.FILL_VOLUME_MUTE, Integer.valueOf(R.drawable.yt_fill_experimental_volume_mute_vd_theme_24));
        experimentalMap[24] = new SimpleImmutableEntry(IconType.FILL_YOUTUBE_MUSIC, Integer.valueOf(R.drawable.yt_fill_experimental_youtube_music_vd_theme_24));
        // Index 25, the last FILL_ key. The indexes are only slot numbers, and Map.ofEntries does
        // not depend on their order, so a new entry could be appended at index 150 once the array
        // length grows to match. Keeping both tables to the same keys is what makes the 0 result
        // independent of the flag.
        experimentalMap[25] = new SimpleImmutableEntry(IconType.FILL_YOUTUBE, Integer.valueOf(R.drawable.yt_fill_experimental_youtube_vd_theme_24));
        // Index 26 begins the 124 OUTLINE_ keys, which run to index 149. The 26 FILL_ entries and
        // the 124 OUTLINE_ entries together fill the 150 slots.
        experimentalMap[26] = new SimpleImmutableEntry(IconType.OUTLINE_ACCOUNT_LINK, Integer.valueOf(R.drawable.yt_outline_experimental_account_link_vd_theme_24));
        experimentalMap[27] = new SimpleImmutableEntry(IconType.OUTLINE_ADD_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_add_circle_vd_theme_24));
        experimentalMap[28] = new SimpleImmutableEntry(IconType.OUTLINE_ADD, Integer.valueOf(R.drawable.yt_outline_experimental_add_vd_theme_24));
        experimentalMap[29] = new SimpleImmutableEntry(IconType.OUTLINE_ADD_SQUARE_STACK, Integer.valueOf(R.drawable.yt_outline_experimental_add_square_stack_vd_theme_24));
        experimentalMap[30] = new SimpleImmutableEntry(IconType.OUTLINE_ADJUST, Integer.valueOf(R.drawable.yt_outline_experimental_adjust_vd_theme_24));
        experimentalMap[31] = new SimpleImmutableEntry(IconType.OUTLINE_ALBUM, Integer.valueOf(R.drawable.yt_outline_experimental_album_vd_theme_24));
        experimentalMap[32] = new SimpleImmutableEntry(IconType.OUTLINE_ALERT_BUBBLE, Integer.valueOf(R.drawable.yt_outline_experimental_alert_bubble_vd_theme_24));
        experimentalMap[33] = new SimpleImmutableEntry(IconType.OUTLINE_ALERT_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_alert_circle_vd_theme_24));
        experimentalMap[34] = new SimpleImmutableEntry(IconType.OUTLINE_ALERT_TRIANGLE, Integer.valueOf(R.drawable.yt_outline_experimental_alert_triangle_vd_theme_24));
        experimentalMap[35] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_DOWN, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_down_vd_theme_24));
        experimentalMap[36] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_FLIP, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_flip_vd_theme_24));
        experimentalMap[37] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_LEFT, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_left_vd_theme_24));
        experimentalMap[38] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_RIGHT, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_right_vd_theme_24));
        experimentalMap[39] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_SOLID_DOWN, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_solid_down_vd_theme_24));
        experimentalMap[40] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_SOLID_UP, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_solid_up_vd_theme_24));
        experimentalMap[41] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_TREND_UP, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_trend_up_vd_theme_24));
        experimentalMap[42] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_UP_LEFT, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_up_left_vd_theme_24));
        experimentalMap[43] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_UP_RIGHT, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_up_right_vd_theme_24));
        experimentalMap[44] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_UP, Integer.valueOf(R.drawable.yt_outline_experimental_arrow_up_vd_theme_24));
        experimentalMap[45] = new SimpleImmutableEntry(IconType.OUTLINE_AUDIO_BADGE, Integer.valueOf(R.drawable.yt_outline_experimental_audio_badge_vd_theme_24));
        experimentalMap[46] = new SimpleImmutableEntry(IconType.OUTLINE_AUDIO, Integer.valueOf(R.drawable.yt_outline_experimental_audio_vd_theme_24));
        experimentalMap[47] = new SimpleImmutableEntry(IconType.OUTLINE_AUDIO_SQUARE_STACK, Integer.valueOf(R.drawable.yt_outline_experimental_audio_square_stack_vd_theme_24));
        experimentalMap[48] = new SimpleImmutableEntry(IconType.OUTLINE_BELL, Integer.valueOf(R.drawable.yt_outline_experimental_bell_vd_theme_24));
        experimentalMap[49] = new SimpleImmutableEntry(IconType.OUTLINE_BELL_SLASH, Integer.valueOf(R.drawable.yt_outline_experimental_bell_slash_vd_theme_24));
        experimentalMap[50] = new SimpleImmutableEntry(IconType.OUTLINE_BOOKMARK, Integer.valueOf(R.drawable.yt_outline_experimental_bookmark_vd_theme_24));
        experimentalMap[51] = new SimpleImmutableEntry(IconType.OUTLINE_BUBBLE_ELLIPSIS, Integer.valueOf(R.drawable.yt_outline_experimental_bubble_ellipsis_vd_theme_24));
        experimentalMap[52] = new SimpleImmutableEntry(IconType.OUTLINE_CAMERA, Integer.valueOf(R.drawable.yt_outline_experimental_camera_vd_theme_24));
        experimentalMap[53] = new SimpleImmutableEntry(IconType.OUTLINE_CHART_LINE, Integer.valueOf(R.drawable.yt_outline_experimental_chart_line_vd_theme_24));
        experimentalMap[54] = new SimpleImmutableEntry(IconType.OUTLINE_CHECK_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_check_circle_vd_theme_24));
        experimentalMap[55] = new SimpleImmutableEntry(IconType.OUTLINE_CHECK, Integer.valueOf(R.drawable.yt_outline_experimental_check_vd_theme_24));
        experimentalMap[56] = new SimpleImmutableEntry(IconType.OUTLINE_CHEVRON_DOWN, Integer.valueOf(R.drawable.yt_outline_experimental_chevron_down_vd_theme_24));
        experimentalMap[57] = new SimpleImmutableEntry(IconType.OUTLINE_CHEVRON_RIGHT, Integer.valueOf(R.drawable.yt_outline_experimental_chevron_right_vd_theme_24));
        experimentalMap[58] = new SimpleImmutableEntry(IconType.OUTLINE_CHEVRON_UP, Integer.valueOf(R.drawable.yt_outline_experimental_chevron_up_vd_theme_24));
        experimentalMap[59] = new SimpleImmutableEntry(IconType.OUTLINE_CHROMECAST, Integer.valueOf(R.drawable.yt_outline_experimental_chromecast_vd_theme_24));
        experimentalMap[60] = new SimpleImmutableEntry(IconType.OUTLINE_CIRCLE_SLASH, Integer.valueOf(R.drawable.yt_outline_experimental_circle_slash_vd_theme_24));
        experimentalMap[61] = new SimpleImmutableEntry(IconType.OUTLINE_CLOSED_CAPTIONS, Integer.valueOf(R.drawable.yt_outline_experimental_closed_captions_vd_theme_24));
        experimentalMap[62] = new SimpleImmutableEntry(IconType.OUTLINE_CLOUD_ARROW_UP, Integer.valueOf(R.drawable.yt_outline_experimental_cloud_arrow_up_vd_theme_24));
        experimentalMap[63] = new SimpleImmutableEntry(IconType.OUTLINE_CLOUD_SLASH, Integer.valueOf(R.drawable.yt_outline_experimental_cloud_slash_vd_theme_24));
        // Traced lookup: with the flag reading true, getIconResource(IconType.OUTLINE_COMPASS)
        // passes the null check, selects this table and returns
        // R.drawable.yt_outline_experimental_compass_vd_theme_24 unboxed to int.
        experimentalMap[64] = new SimpleImmutableEntry(IconType.OUTLINE_COMPASS, Integer.valueOf(R.drawable.yt_outline_experimental_compass_vd_theme_24));
        experimentalMap[65] = new SimpleImmutableEntry(IconType.OUTLINE_CREDIT_CARD, Integer.valueOf(R.drawable.yt_outline_experimental_credit_card_vd_theme_24));
        // Digits in the key stay in the drawable name without a separator. OUTLINE_DIE_FACE3
        // becomes die_face3, just as OUTLINE_PERSON3 becomes person3 and OUTLINE_SQUARE_GRID2X2
        // becomes square_grid2x2 further down.
        experimentalMap[66] = new SimpleImmutableEntry(IconType.OUTLINE_DIE_FACE3, Integer.valueOf(R.drawable.yt_outline_experimental_die_face3_vd_theme_24));
        experimentalMap[67] = new SimpleImmutableEntry(IconType.OUTLINE_DOLLAR_SIGN_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_dollar_sign_circle_vd_theme_24));
        experimentalMap[68] = new SimpleImmutableEntry(IconType.OUTLINE_DOWNLOAD, Integer.valueOf(R.drawable.yt_outline_experimental_download_vd_theme_24));
        experimentalMap[69] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_HAPPY, Integer.valueOf(R.drawable.yt_outline_experimental_face_happy_vd_theme_24));
        experimentalMap[70] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_NEUTRAL, Integer.valueOf(R.drawable.yt_outline_experimental_face_neutral_vd_theme_24));
        experimentalMap[71] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_SAD, Integer.valueOf(R.drawable.yt_outline_experimental_face_sad_vd_theme_24));
        experimentalMap[72] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_VERY_HAPPY, Integer.valueOf(R.drawable.yt_outline_experimental_face_very_happy_vd_theme_24));
        experimentalMap[73] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_VERY_SAD, Integer.valueOf(R.drawable.yt_outline_experimental_face_very_sad_vd_theme_24));
        experimentalMap[74] = new SimpleImmutableEntry(IconType.OUTLINE_FILTER_PHOTO, Integer.valueOf(R.drawable.yt_outline_experimental_filter_photo_vd_theme_24));
        experimentalMap[75] = new SimpleImmutableEntry(IconType.OUTLINE_FIREWORKS, Integer.valueOf(R.drawable.yt_outline_experimental_fireworks_vd_theme_24));
        experimentalMap[76] = new SimpleImmutableEntry(IconType.OUTLINE_FLAG, Integer.valueOf(R.drawable.yt_outline_experimental_flag_vd_theme_24));
        experimentalMap[77] = new SimpleImmutableEntry(IconType.OUTLINE_FLASH, Integer.valueOf(R.drawable.yt_outline_experimental_flash_vd_theme_24));
        experimentalMap[78] = new SimpleImmutableEntry(IconType.OUTLINE_GEAR, Integer.valueOf(R.drawable.yt_outline_experimental_gear_vd_theme_24));
        experimentalMap[79] = new SimpleImmutableEntry(IconType.OUTLINE_GLOBE, Integer.valueOf(R.drawable.yt_outline_experimental_globe_vd_theme_24));
        experimentalMap[80] = new SimpleImmutableEntry(IconType.OUTLINE_GOOGLE_MEET, Integer.valueOf(R.drawable.yt_outline_experimental_google_meet_vd_theme_24));
        experimentalMap[81] = new SimpleImmutableEntry(IconType.OUTLINE_HELP_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_help_circle_vd_theme_24));
        experimentalMap[82] = new SimpleImmutableEntry(IconType.OUTLINE_HISTORY, Integer.valueOf(R.drawable.yt_outline_experimental_history_vd_theme_24));
        experimentalMap[83] = new SimpleImmutableEntry(IconType.OUTLINE_HOME, Integer.valueOf(R.drawable.yt_outline_experimental_home_vd_theme_24));
        experimentalMap[84] = new SimpleImmutableEntry(IconType.OUTLINE_IMAGE, Integer.valueOf(R.drawable.yt_outline_experimental_image_vd_theme_24));
        experimentalMap[85] = new SimpleImmutableEntry(IconType.OUTLINE_IMAGE_SPARK, Integer.valueOf(R.drawable.yt_outline_experimental_image_spark_vd_theme_24));
        experimentalMap[86] = new SimpleImmutableEntry(IconType.OUTLINE_IMAGE_STACK, Integer.valueOf(R.drawable.yt_outline_experimental_image_stack_vd_theme_24));
        experimentalMap[87] = new SimpleImmutableEntry(IconType.OUTLINE_INFO_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_info_circle_vd_theme_24));
        experimentalMap[88] = new SimpleImmutableEntry(IconType.OUTLINE_LINK, Integer.valueOf(R.drawable.yt_outline_experimental_link_vd_theme_24));
        experimentalMap[89] = new SimpleImmutableEntry(IconType.OUTLINE_LOCK, Integer.valueOf(R.drawable.yt_outline_experimental_lock_vd_theme_24));
        experimentalMap[90] = new SimpleImmutableEntry(IconType.OUTLINE_MIC, Integer.valueOf(R.drawable.yt_outline_experimental_mic_vd_theme_24));
        experimentalMap[91] = new SimpleImmutableEntry(IconType.OUTLINE_MINUS_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_minus_circle_vd_theme_24));
        experimentalMap[92] = new SimpleImmutableEntry(IconType.OUTLINE_MIX, Integer.valueOf(R.drawable.yt_outline_experimental_mix_vd_theme_24));
        // A key with several words keeps all of them, joined by underscores, in the same order:
        // OUTLINE_MOBILE_ARROW_IN becomes yt_outline_experimental_mobile_arrow_in_vd_theme_24.
        experimentalMap[93] = new SimpleImmutableEntry(IconType.OUTLINE_MOBILE_ARROW_IN, Integer.valueOf(R.drawable.yt_outline_experimental_mobile_arrow_in_vd_theme_24));
        experimentalMap[94] = new SimpleImmutableEntry(IconType.OUTLINE_MOBILE_CHECK, Integer.valueOf(R.drawable.yt_outline_experimental_mobile_check_vd_theme_24));
        experimentalMap[95] = new SimpleImmutableEntry(IconType.OUTLINE_MUSIC_VIDEO, Integer.valueOf(R.drawable.yt_outline_experimental_music_video_vd_theme_24));
        experimentalMap[96] = new SimpleImmutableEntry(IconType.OUTLINE_OVERFLOW_VERTICAL, Integer.valueOf(R.drawable.yt_outline_experimental_overflow_vertical_vd_theme_24));
        experimentalMap[97] = new SimpleImmutableEntry(IconType.OUTLINE_PENCIL, Integer.valueOf(R.drawable.yt_outline_experimental_pencil_vd_theme_24));
        experimentalMap[98] = new SimpleImmutableEntry(IconType.OUTLINE_PENCIL_SPARK, Integer.valueOf(R.drawable.yt_outline_experimental_pencil_spark_vd_theme_24));
        experimentalMap[99] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON3, Integer.valueOf(R.drawable.yt_outline_experimental_person3_vd_theme_24));
        experimentalMap[100] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_ADD, Integer.valueOf(R.drawable.yt_outline_experimental_person_add_vd_theme_24));
        experimentalMap[101] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_AUDIO, Integer.valueOf(R.drawable.yt_outline_experimental_person_audio_vd_theme_24));
        experimentalMap[102] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_CHILD, Integer.valueOf(R.drawable.yt_outline_experimental_person_child_vd_theme_24));
        experimentalMap[103] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_person_circle_vd_theme_24));
        experimentalMap[104] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON, Integer.valueOf(R.drawable.yt_outline_experimental_person_vd_theme_24));
        experimentalMap[105] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_SQUARE, Integer.valueOf(R.drawable.yt_outline_experimental_person_square_vd_theme_24));
        experimentalMap[106] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_SQUARE_STACK, Integer.valueOf(R.drawable.yt_outline_experimental_person_square_stack_vd_theme_24));
        experimentalMap[107] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_X, Integer.valueOf(R.drawable.yt_outline_experimental_person_x_vd_theme_24));
        experimentalMap[108] = new SimpleImmutableEntry(IconType.OUTLINE_PHONE, Integer.valueOf(R.drawable.yt_outline_experimental_phone_vd_theme_24));
        experimentalMap[109] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_ADD, Integer.valueOf(R.drawable.yt_outline_experimental_playlist_add_vd_theme_24));
        experimentalMap[110] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_AUDIO, Integer.valueOf(R.drawable.yt_outline_experimental_playlist_audio_vd_theme_24));
        experimentalMap[111] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_CHECK, Integer.valueOf(R.drawable.yt_outline_experimental_playlist_check_vd_theme_24));
        experimentalMap[112] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST, Integer.valueOf(R.drawable.yt_outline_experimental_playlist_vd_theme_24));
        experimentalMap[113] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_X, Integer.valueOf(R.drawable.yt_outline_experimental_playlist_x_vd_theme_24));
        experimentalMap[114] = new SimpleImmutableEntry(IconType.OUTLINE_PLAY_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_play_circle_vd_theme_24));
        experimentalMap[115] = new SimpleImmutableEntry(IconType.OUTLINE_PLAY, Integer.valueOf(R.drawable.yt_outline_experimental_play_vd_theme_24));
        experimentalMap[116] = new SimpleImmutableEntry(IconType.OUTLINE_PODCAST_ADD, Integer.valueOf(R.drawable.yt_outline_experimental_podcast_add_vd_theme_24));
        experimentalMap[117] = new SimpleImmutableEntry(IconType.OUTLINE_PODCAST, Integer.valueOf(R.drawable.yt_outline_experimental_podcast_vd_theme_24));
        experimentalMap[118] = new SimpleImmutableEntry(IconType.OUTLINE_RSS, Integer.valueOf(R.drawable.yt_outline_experimental_rss_vd_theme_24));
        experimentalMap[119] = new SimpleImmutableEntry(IconType.OUTLINE_SAMPLES, Integer.valueOf(R.drawable.yt_outline_experimental_samples_vd_theme_24));
        experimentalMap[120] = new SimpleImmutableEntry(IconType.OUTLINE_SEARCH, Integer.valueOf(R.drawable.yt_outline_experimental_search_vd_theme_24));
        experimentalMap[121] = new SimpleImmutableEntry(IconType.OUTLINE_SHARE, Integer.valueOf(R.drawable.yt_outline_experimental_share_vd_theme_24));
        experimentalMap[122] = new SimpleImmutableEntry(IconType.OUTLINE_SHIELD_HEALTH, Integer.valueOf(R.drawable.yt_outline_experimental_shield_health_vd_theme_24));
        experimentalMap[123] = new SimpleImmutableEntry(IconType.OUTLINE_SHORTS, Integer.valueOf(R.drawable.yt_outline_experimental_shorts_vd_theme_24));
        experimentalMap[124] = new SimpleImmutableEntry(IconType.OUTLINE_SHUFFLE, Integer.valueOf(R.drawable.yt_outline_experimental_shuffle_vd_theme_24));
        experimentalMap[125] = new SimpleImmutableEntry(IconType.OUTLINE_SLEEP_TIMER, Integer.valueOf(R.drawable.yt_outline_experimental_sleep_timer_vd_theme_24));
        experimentalMap[126] = new SimpleImmutableEntry(IconType.OUTLINE_SORT, Integer.valueOf(R.drawable.yt_outline_experimental_sort_vd_theme_24));
        experimentalMap[127] = new SimpleImmutableEntry(IconType.OUTLINE_SPARKLES, Integer.valueOf(R.drawable.yt_outline_experimental_sparkles_vd_theme_24));
        experimentalMap[128] = new SimpleImmutableEntry(IconType.OUTLINE_SPARK, Integer.valueOf(R.drawable.yt_outline_experimental_spark_vd_theme_24));
        experimentalMap[129] = new SimpleImmutableEntry(IconType.OUTLINE_SPEAKER, Integer.valueOf(R.drawable.yt_outline_experimental_speaker_vd_theme_24));
        experimentalMap[130] = new SimpleImmutableEntry(IconType.OUTLINE_SPEAKER_STACK, Integer.valueOf(R.drawable.yt_outline_experimental_speaker_stack_vd_theme_24));
        experimentalMap[131] = new SimpleImmutableEntry(IconType.OUTLINE_SQUARE_GRID2X2, Integer.valueOf(R.drawable.yt_outline_experimental_square_grid2x2_vd_theme_24));
        experimentalMap[132] = new SimpleImmutableEntry(IconType.OUTLINE_STAR_CIRCLE, Integer.valueOf(R.drawable.yt_outline_experimental_star_circle_vd_theme_24));
        experimentalMap[133] = new SimpleImmutableEntry(IconType.OUTLINE_STICKER, Integer.valueOf(R.drawable.yt_outline_experimental_sticker_vd_theme_24));
        experimentalMap[134] = new SimpleImmutableEntry(IconType.OUTLINE_SUBSCRIPTIONS, Integer.valueOf(R.drawable.yt_outline_experimental_subscriptions_vd_theme_24));
        experimentalMap[135] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_BUBBLE, Integer.valueOf(R.drawable.yt_outline_experimental_text_bubble_vd_theme_24));
        experimentalMap[136] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_PAGE_ALERT, Integer.valueOf(R.drawable.yt_outline_experimental_text_page_alert_vd_theme_24));
        experimentalMap[137] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_PAGE_CHECK, Integer.valueOf(R.drawable.yt_outline_experimental_text_page_check_vd_theme_24));
        experimentalMap[138] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_PAGE_INFO, Integer.valueOf(R.drawable.yt_outline_experimental_text_page_info_vd_theme_24));
        experimentalMap[139] = new SimpleImmutableEntry(IconType.OUTLINE_THUMB_DOWN, Integer.valueOf(R.drawable.yt_outline_experimental_thumb_down_vd_theme_24));
        experimentalMap[140] = new SimpleImmutableEntry(IconType.OUTLINE_THUMB_UP, Integer.valueOf(R.drawable.yt_outline_experimental_thumb_up_vd_theme_24));
        experimentalMap[141] = new SimpleImmutableEntry(IconType.OUTLINE_TRASH_CAN, Integer.valueOf(R.drawable.yt_outline_experimental_trash_can_vd_theme_24));
        experimentalMap[142] = new SimpleImmutableEntry(IconType.OUTLINE_TRENDING, Integer.valueOf(R.drawable.yt_outline_experimental_trending_vd_theme_24));
        experimentalMap[143] = new SimpleImmutableEntry(IconType.OUTLINE_TV, Integer.valueOf(R.drawable.yt_outline_experimental_tv_vd_theme_24));
        experimentalMap[144] = new SimpleImmutableEntry(IconType.OUTLINE_UNDO, Integer.valueOf(R.drawable.yt_outline_experimental_undo_vd_theme_24));
        experimentalMap[145] = new SimpleImmutableEntry(IconType.OUTLINE_UPLOAD, Integer.valueOf(R.drawable.yt_outline_experimental_upload_vd_theme_24));
        experimentalMap[146] = new SimpleImmutableEntry(IconType.OUTLINE_VIEW_LIST, Integer.valueOf(R.drawable.yt_outline_experimental_view_list_vd_theme_24));
        experimentalMap[147] = new SimpleImmutableEntry(IconType.OUTLINE_X, Integer.valueOf(R.drawable.yt_outline_experimental_x_vd_theme_24));
        experimentalMap[148] = new SimpleImmutableEntry(IconType.OUTLINE_YOUTUBE_MUSIC, Integer.valueOf(R.drawable.yt_outline_experimental_youtube_music_vd_theme_24));
        experimentalMap[149] = new SimpleImmutableEntry(IconType.OUTLINE_YOUTUBE, Integer.valueOf(R.drawable.yt_outline_experimental_youtube_vd_theme_24));
        // Map.ofEntries builds an unmodifiable map from the array. It throws NullPointerException
        // for a null entry, key or value, and IllegalArgumentException when two entries share a
        // key. A key listed twice here would therefore fail class initialization instead of one
        // drawable silently winning. The resulting map does not keep the array order, and no
        // lookup depends on it.
        EXPERIMENTAL_ICONS = Map.ofEntries(experimentalMap);

        // Holds the same 150 keys at the same indexes as the experimental table, each paired with
        // the drawable used when the flag reads false. Because the key sets match, a type that is
        // missing from one table is missing from both, and getIconResource returns 0 for it in
        // either mode.
        Map.Entry[] standardMap = new Map.Entry[150];
        // Unlike the experimental table, drawable names here are not derived from the key. Some
        // carry a yt_fill_ or yt_outline_ prefix, others quantum_ic_ or quantum_gm_ic_, and many
        // use different words than the key, so each entry has to be read on its own.
        standardMap[0] = new SimpleImmutableEntry(IconType.FILL_AUDIO, Integer.valueOf(R.drawable.yt_fill_audio_vd_theme_24));
        // An example of a name that does not follow its key: FILL_AUDIO_SQUARE_STACK maps to
        // yt_fill_library_music_vd_theme_24, whereas the experimental table gives
        // yt_fill_experimental_audio_square_stack_vd_theme_24 for the same key.
        standardMap[1] = new SimpleImmutableEntry(IconType.FILL_AUDIO_SQUARE_STACK, Integer.valueOf(R.drawable.yt_fill_library_music_vd_theme_24));
        standardMap[2] = new SimpleImmutableEntry(IconType.FILL_BOOKMARK, Integer.valueOf(R.drawable.yt_fill_bookmark_vd_theme_24));
        // Another mismatched name: FILL_CHECK_CIRCLE resolves to yt_fill_downloaded_vd_theme_24
        // when the flag reads false, so searching the drawables by the key's words would not find
        // this entry.
        standardMap[3] = new SimpleImmutableEntry(IconType.FILL_CHECK_CIRCLE, Integer.valueOf(R.drawable.yt_fill_downloaded_vd_theme_24));
        standardMap[4] = new SimpleImmutableEntry(IconType.FILL_CHECK_SQUARE_STACK, Integer.valueOf(R.drawable.yt_fill_library_saved_vd_theme_24));
        standardMap[5] = new SimpleImmutableEntry(IconType.FILL_COMPASS, Integer.valueOf(R.drawable.yt_fill_compass_vd_theme_24));
        standardMap[6] = new SimpleImmutableEntry(IconType.FILL_EXPLICIT, Integer.valueOf(R.drawable.yt_fill_explicit_vd_theme_24));
        // Uses the quantum_ic_ prefix instead of yt_fill_. The id still comes straight from
        // R.drawable and is boxed like the rest, so mixing prefixes needs nothing beyond the
        // resource existing under that name when the code is compiled.
        standardMap[7] = new SimpleImmutableEntry(IconType.FILL_FAST_REWIND, Integer.valueOf(R.drawable.quantum_ic_fast_rewind_vd_theme_24));
        standardMap[8] = new SimpleImmutableEntry(IconType.FILL_GOOGLE, Integer.valueOf(R.drawable.quantum_gm_ic_google_vd_theme_24));
        standardMap[9] = new SimpleImmutableEntry(IconType.FILL_HOME, Integer.valueOf(R.drawable.yt_fill_home_vd_theme_24));
        standardMap[10] = new SimpleImmutableEntry(IconType.FILL_PIN, Integer.valueOf(R.drawable.yt_fill_pin_vd_theme_24));
        standardMap[11] = new SimpleImmutableEntry(IconType.FILL_PIN_SLASH, Integer.valueOf(R.drawable.quantum_ic_keep_off_vd_theme_24));
        standardMap[12] = new SimpleImmutableEntry(IconType.FILL_PLAY_CIRCLE, Integer.valueOf(R.drawable.yt_fill_play_arrow_circle_vd_theme_24));
        standardMap[13] = new SimpleImmutableEntry(IconType.FILL_PLAY, Integer.valueOf(R.drawable.quantum_ic_play_arrow_vd_theme_24));
        standardMap[14] = new SimpleImmutableEntry(IconType.FILL_PODCAST_CHECK, Integer.valueOf(R.drawable.yt_fill_podcast_check_vd_theme_24));
        // The first of four standard entries whose id goes through
        // NavigationPatch.replaceNavigationIcon; the others are FILL_YOUTUBE_MUSIC,
        // OUTLINE_SAMPLES and OUTLINE_YOUTUBE_MUSIC. The call runs once, while this static block
        // initializes the class, and whatever it returns is boxed by Integer.valueOf and stored. A
        // later change in what it would return does not reach this map, and an exception thrown by
        // it fails class initialization.
        standardMap[15] = new SimpleImmutableEntry(IconType.FILL_SAMPLES, Integer.valueOf(NavigationPatch.replaceNavigationIcon(R.drawable.yt_fill_samples_vd_theme_24)));
        standardMap[16] = new SimpleImmutableEntry(IconType.FILL_SLEEP_TIMER, Integer.valueOf(R.drawable.yt_fill_moon_z_vd_theme_24));
        // The name ends in white_24 instead of vd_theme_24. The suffix is part of the resource
        // name only and does not change how the entry is stored or looked up.
        standardMap[17] = new SimpleImmutableEntry(IconType.FILL_THUMB_DOWN, Integer.valueOf(R.drawable.yt_fill_thumb_down_white_24));
        standardMap[18] = new SimpleImmutableEntry(IconType.FILL_THUMB_UP, Integer.valueOf(R.drawable.yt_fill_thumb_up_vd_theme_24));
        standardMap[19] = new SimpleImmutableEntry(IconType.FILL_TRENDING, Integer.valueOf(R.drawable.yt_fill_fire_vd_theme_24));
        standardMap[20] = new SimpleImmutableEntry(IconType.FILL_TRIANGLE_DOWN, Integer.valueOf(R.drawable.quantum_ic_arrow_drop_down_vd_theme_24));
        standardMap[21] = new SimpleImmutableEntry(IconType.FILL_TRIANGLE_UP, Integer.valueOf(R.drawable.quantum_ic_arrow_drop_up_vd_theme_24));
        standardMap[22] = new SimpleImmutableEntry(IconType.FILL_VOLUME_MAX, Integer.valueOf(R.drawable.quantum_ic_volume_up_vd_theme_24));
        standardMap[23] = new SimpleImmutableEntry(IconType.FILL_VOLUME_MUTE, Integer.valueOf(R.drawable.quantum_ic_volume_off_vd_theme_24));
        // The second NavigationPatch entry. The experimental table has no such call, so when the
        // flag reads true, FILL_YOUTUBE_MUSIC resolves to
        // yt_fill_experimental_youtube_music_vd_theme_24 exactly as listed.
        standardMap[24] = new SimpleImmutableEntry(IconType.FILL_YOUTUBE_MUSIC, Integer.valueOf(NavigationPatch.replaceNavigationIcon(R.drawable.yt_fill_youtube_music_vd_theme_24)));
        standardMap[25] = new SimpleImmutableEntry(IconType.FILL_YOUTUBE, Integer.valueOf(R.drawable.quantum_ic_video_youtube_vd_theme_24));
        standardMap[26] = new SimpleImmutableEntry(IconType.OUTLINE_ACCOUNT_LINK, Integer.valueOf(R.drawable.yt_outline_circles_overlap_vd_theme_24));
        standardMap[27] = new SimpleImmutableEntry(IconType.OUTLINE_ADD_CIRCLE, Integer.valueOf(R.drawable.yt_outline_add_circle_vd_theme_24));
        standardMap[28] = new SimpleImmutableEntry(IconType.OUTLINE_ADD, Integer.valueOf(R.drawable.yt_outline_add_vd_theme_24));
        standardMap[29] = new SimpleImmutableEntry(IconType.OUTLINE_ADD_SQUARE_STACK, Integer.valueOf(R.drawable.yt_outline_library_add_vd_theme_24));
        standardMap[30] = new SimpleImmutableEntry(IconType.OUTLINE_ADJUST, Integer.valueOf(R.drawable.yt_outline_adjust_vd_theme_24));
        standardMap[31] = new SimpleImmutableEntry(IconType.OUTLINE_ALBUM, Integer.valueOf(R.drawable.yt_outline_album_vd_theme_24));
        standardMap[32] = new SimpleImmutableEntry(IconType.OUTLINE_ALERT_BUBBLE, Integer.valueOf(R.drawable.yt_outline_message_bubble_alert_vd_theme_24));
        standardMap[33] = new SimpleImmutableEntry(IconType.OUTLINE_ALERT_CIRCLE, Integer.valueOf(R.drawable.yt_outline_alert_circle_vd_theme_24));
        standardMap[34] = new SimpleImmutableEntry(IconType.OUTLINE_ALERT_TRIANGLE, Integer.valueOf(R.drawable.yt_outline_alert_triangle_vd_theme_24));
        standardMap[35] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_DOWN, Integer.valueOf(R.drawable.quantum_ic_arrow_downward_vd_theme_24));
        standardMap[36] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_FLIP, Integer.valueOf(R.drawable.yt_outline_arrow_flip_vd_theme_24));
        standardMap[37] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_LEFT, Integer.valueOf(R.drawable.yt_outline_arrow_left_vd_theme_24));
        standardMap[38] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_RIGHT, Integer.valueOf(R.drawable.quantum_ic_arrow_forward_vd_theme_24));
        standardMap[39] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_SOLID_DOWN, Integer.valueOf(R.drawable.yt_outline_arrow_solid_down_vd_theme_24));
        standardMap[40] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_SOLID_UP, Integer.valueOf(R.drawable.yt_outline_arrow_solid_up_vd_theme_24));
        standardMap[41] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_TREND_UP, Integer.valueOf(R.drawable.yt_outline_rating_up_vd_theme_24));
        // OUTLINE_ARROW_UP_LEFT maps to yt_outline_arrow_diagonal_white_24, a name that shares
        // neither the key's words nor the usual vd_theme_24 ending; the map stores it all the
        // same.
        standardMap[42] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_UP_LEFT, Integer.valueOf(R.drawable.yt_outline_arrow_diagonal_white_24));
        standardMap[43] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_UP_RIGHT, Integer.valueOf(R.drawable.quantum_ic_open_in_new_vd_theme_24));
        standardMap[44] = new SimpleImmutableEntry(IconType.OUTLINE_ARROW_UP, Integer.valueOf(R.drawable.quantum_ic_arrow_upward_vd_theme_24));
        standardMap[45] = new SimpleImmutableEntry(IconType.OUTLINE_AUDIO_BADGE, Integer.valueOf(R.drawable.yt_outline_music_shape_vd_theme_24));
        standardMap[46] = new SimpleImmutableEntry(IconType.OUTLINE_AUDIO, Integer.valueOf(R.drawable.yt_outline_audio_vd_theme_24));
        standardMap[47] = new SimpleImmutableEntry(IconType.OUTLINE_AUDIO_SQUARE_STACK, Integer.valueOf(R.drawable.yt_outline_library_music_vd_theme_24));
        standardMap[48] = new SimpleImmutableEntry(IconType.OUTLINE_BELL, Integer.valueOf(R.drawable.yt_outline_bell_vd_theme_24));
        standardMap[49] = new SimpleImmutableEntry(IconType.OUTLINE_BELL_SLASH, Integer.valueOf(R.drawable.yt_outline_bell_off_vd_theme_24));
        standardMap[50] = new SimpleImmutableEntry(IconType.OUTLINE_BOOKMARK, Integer.valueOf(R.drawable.yt_outline_bookmark_vd_theme_24));
        // OUTLINE_BUBBLE_ELLIPSIS points to yt_outline_message_bubble_left_vd_theme_24, the same
        // drawable as OUTLINE_TEXT_BUBBLE further down. Map.ofEntries rejects only repeated keys,
        // so two keys sharing one value is accepted. The two types resolve to the same id when the
        // flag reads false and to different drawables when it reads true.
        standardMap[51] = new SimpleImmutableEntry(IconType.OUTLINE_BUBBLE_ELLIPSIS, Integer.valueOf(R.drawable.yt_outline_message_bubble_left_vd_theme_24));
        standardMap[52] = new SimpleImmutableEntry(IconType.OUTLINE_CAMERA, Integer.valueOf(R.drawable.yt_outline_camera_vd_theme_24));
        standardMap[53] = new SimpleImmutableEntry(IconType.OUTLINE_CHART_LINE, Integer.valueOf(R.drawable.yt_outline_statistics_graph_vd_theme_24));
        standardMap[54] = new SimpleImmutableEntry(IconType.OUTLINE_CHECK_CIRCLE, Integer.valueOf(R.drawable.yt_outline_check_circle_vd_theme_24));
        standardMap[55] = new SimpleImmutableEntry(IconType.OUTLINE_CHECK, Integer.valueOf(R.drawable.yt_outline_check_vd_theme_24));
        standardMap[56] = new SimpleImmutableEntry(IconType.OUTLINE_CHEVRON_DOWN, Integer.valueOf(R.drawable.yt_outline_chevron_down_vd_theme_24));
        standardMap[57] = new SimpleImmutableEntry(IconType.OUTLINE_CHEVRON_RIGHT, Integer.valueOf(R.drawable.yt_outline_chevron_right_vd_theme_24));
        // OUTLINE_CHEVRON_UP uses a white_24 drawable, while CHEVRON_DOWN and CHEVRON_RIGHT just
        // above use vd_theme_24 ones. Related keys are not required to share a suffix.
        standardMap[58] = new SimpleImmutableEntry(IconType.OUTLINE_CHEVRON_UP, Integer.valueOf(R.drawable.yt_outline_chevron_up_white_24));
        standardMap[59] = new SimpleImmutableEntry(IconType.OUTLINE_CHROMECAST, Integer.valueOf(R.drawable.yt_outline_chromecast_vd_theme_24));
        standardMap[60] = new SimpleImmutableEntry(IconType.OUTLINE_CIRCLE_SLASH, Integer.valueOf(R.drawable.yt_outline_slash_circle_right_vd_theme_24));
        standardMap[61] = new SimpleImmutableEntry(IconType.OUTLINE_CLOSED_CAPTIONS, Integer.valueOf(R.drawable.yt_outline_closed_caption_vd_theme_24));
        standardMap[62] = new SimpleImmutableEntry(IconType.OUTLINE_CLOUD_ARROW_UP, Integer.valueOf(R.drawable.quantum_ic_cloud_upload_vd_theme_24));
        standardMap[63] = new SimpleImmutableEntry(IconType.OUTLINE_CLOUD_SLASH, Integer.valueOf(R.drawable.yt_outline_cloud_off_vd_theme_24));
        standardMap[64] = new SimpleImmutableEntry(IconType.OUTLINE_COMPASS, Integer.valueOf(R.drawable.yt_outline_compass_vd_theme_24));
        // The quantum_gm_ic_ prefix appears here and for FILL_GOOGLE and OUTLINE_MOBILE_ARROW_IN.
        // Like every other entry, it is simply an R.drawable id boxed into the map.
        standardMap[65] = new SimpleImmutableEntry(IconType.OUTLINE_CREDIT_CARD, Integer.valueOf(R.drawable.quantum_gm_ic_credit_card_vd_theme_24));
        standardMap[66] = new SimpleImmutableEntry(IconType.OUTLINE_DIE_FACE3, Integer.valueOf(R.drawable.yt_outline_die_3_vd_theme_24));
        standardMap[67] = new SimpleImmutableEntry(IconType.OUTLINE_DOLLAR_SIGN_CIRCLE, Integer.valueOf(R.drawable.yt_outline_dollar_sign_circle_vd_theme_24));
        standardMap[68] = new SimpleImmutableEntry(IconType.OUTLINE_DOWNLOAD, Integer.valueOf(R.drawable.yt_outline_download_vd_theme_24));
        standardMap[69] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_HAPPY, Integer.valueOf(R.drawable.yt_outline_face_happy_vd_theme_24));
        standardMap[70] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_NEUTRAL, Integer.valueOf(R.drawable.yt_outline_face_meh_vd_theme_24));
        standardMap[71] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_SAD, Integer.valueOf(R.drawable.yt_outline_face_sad_vd_theme_24));
        standardMap[72] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_VERY_HAPPY, Integer.valueOf(R.drawable.yt_outline_face_very_happy_vd_theme_24));
        standardMap[73] = new SimpleImmutableEntry(IconType.OUTLINE_FACE_VERY_SAD, Integer.valueOf(R.drawable.yt_outline_face_very_sad_vd_theme_24));
        // The only drawable in this table without a yt_ or quantum_ prefix. It is still an
        // R.drawable id and is boxed and looked up like the rest.
        standardMap[74] = new SimpleImmutableEntry(IconType.OUTLINE_FILTER_PHOTO, Integer.valueOf(R.drawable.ic_filter_off_stroke));
        standardMap[75] = new SimpleImmutableEntry(IconType.OUTLINE_FIREWORKS, Integer.valueOf(R.drawable.yt_outline_fireworks_vd_theme_24));
        standardMap[76] = new SimpleImmutableEntry(IconType.OUTLINE_FLAG, Integer.valueOf(R.drawable.yt_outline_flag_vd_theme_24));
        // An OUTLINE_ key paired with a yt_fill_ drawable. Nothing checks that the prefix of the
        // key matches the prefix of the drawable, and OUTLINE_PLAYLIST_CHECK and OUTLINE_SPARK
        // below are paired the same way.
        standardMap[77] = new SimpleImmutableEntry(IconType.OUTLINE_FLASH, Integer.valueOf(R.drawable.yt_fill_flash_on_vd_theme_24));
        standardMap[78] = new SimpleImmutableEntry(IconType.OUTLINE_GEAR, Integer.valueOf(R.drawable.yt_outline_gear_vd_theme_24));
        standardMap[79] = new SimpleImmutableEntry(IconType.OUTLINE_GLOBE, Integer.valueOf(R.drawable.yt_outline_globe_white_24));
        standardMap[80] = new SimpleImmutableEntry(IconType.OUTLINE_GOOGLE_MEET, Integer.valueOf(R.drawable.yt_outline_meet_black_24));
        standardMap[81] = new SimpleImmutableEntry(IconType.OUTLINE_HELP_CIRCLE, Integer.valueOf(R.drawable.yt_outline_question_circle_vd_theme_24));
        standardMap[82] = new SimpleImmutableEntry(IconType.OUTLINE_HISTORY, Integer.valueOf(R.drawable.yt_outline_arrow_time_vd_theme_24));
        standardMap[83] = new SimpleImmutableEntry(IconType.OUTLINE_HOME, Integer.valueOf(R.drawable.yt_outline_home_vd_theme_24));
        standardMap[84] = new SimpleImmutableEntry(IconType.OUTLINE_IMAGE, Integer.valueOf(R.drawable.yt_outline_image_vd_theme_24));
        standardMap[85] = new SimpleImmutableEntry(IconType.OUTLINE_IMAGE_SPARK, Integer.valueOf(R.drawable.yt_outline_spark_image_vd_theme_24));
        standardMap[86] = new SimpleImmutableEntry(IconType.OUTLINE_IMAGE_STACK, Integer.valueOf(R.drawable.yt_outline_library_image_vd_theme_24));
        standardMap[87] = new SimpleImmutableEntry(IconType.OUTLINE_INFO_CIRCLE, Integer.valueOf(R.drawable.yt_outline_info_circle_vd_theme_24));
        standardMap[88] = new SimpleImmutableEntry(IconType.OUTLINE_LINK, Integer.valueOf(R.drawable.yt_outline_link_vd_theme_24));
        standardMap[89] = new SimpleImmutableEntry(IconType.OUTLINE_LOCK, Integer.valueOf(R.drawable.yt_outline_lock_vd_theme_24));
        standardMap[90] = new SimpleImmutableEntry(IconType.OUTLINE_MIC, Integer.valueOf(R.drawable.yt_outline_mic_vd_theme_24));
        standardMap[91] = new SimpleImmutableEntry(IconType.OUTLINE_MINUS_CIRCLE, Integer.valueOf(R.drawable.yt_outline_bar_circle_vd_theme_24));
        standardMap[92] = new SimpleImmutableEntry(IconType.OUTLINE_MIX, Integer.valueOf(R.drawable.yt_outline_youtube_mix_vd_theme_24));
        standardMap[93] = new SimpleImmutableEntry(IconType.OUTLINE_MOBILE_ARROW_IN, Integer.valueOf(R.drawable.quantum_gm_ic_open_in_phone_vd_theme_24));
        standardMap[94] = new SimpleImmutableEntry(IconType.OUTLINE_MOBILE_CHECK, Integer.valueOf(R.drawable.yt_outline_mobile_check_vd_theme_24));
        standardMap[95] = new SimpleImmutableEntry(IconType.OUTLINE_MUSIC_VIDEO, Integer.valueOf(R.drawable.quantum_ic_music_video_vd_theme_24));
        // OUTLINE_OVERFLOW_VERTICAL maps to quantum_ic_more_vert_white_24, combining the
        // quantum_ic_ prefix with the white_24 ending, which again shows that names here follow no
        // single pattern.
        standardMap[96] = new SimpleImmutableEntry(IconType.OUTLINE_OVERFLOW_VERTICAL, Integer.valueOf(R.drawable.quantum_ic_more_vert_white_24));
        standardMap[97] = new SimpleImmutableEntry(IconType.OUTLINE_PENCIL, Integer.valueOf(R.drawable.yt_outline_pencil_vd_theme_24));
        standardMap[98] = new SimpleImmutableEntry(IconType.OUTLINE_PENCIL_SPARK, Integer.valueOf(R.drawable.yt_outline_spark_pencil_vd_theme_24));
        standardMap[99] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON3, Integer.valueOf(R.drawable.yt_outline_people_group_vd_theme_24));
        standardMap[100] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_ADD, Integer.valueOf(R.drawable.yt_outline_person_add_vd_theme_24));
        standardMap[101] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_AUDIO, Integer.valueOf(R.drawable.yt_outline_person_music_vd_theme_24));
        standardMap[102] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_CHILD, Integer.valueOf(R.drawable.yt_outline_people_white_24));
        standardMap[103] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_CIRCLE, Integer.valueOf(R.drawable.yt_outline_person_circle_vd_theme_24));
        standardMap[104] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON, Integer.valueOf(R.drawable.yt_outline_person_vd_theme_24));
        standardMap[105] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_SQUARE, Integer.valueOf(R.drawable.yt_outline_person_box_vd_theme_24));
        standardMap[106] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_SQUARE_STACK, Integer.valueOf(R.drawable.yt_outline_person_account_vd_theme_24));
        standardMap[107] = new SimpleImmutableEntry(IconType.OUTLINE_PERSON_X, Integer.valueOf(R.drawable.yt_outline_person_minus_vd_theme_24));
        standardMap[108] = new SimpleImmutableEntry(IconType.OUTLINE_PHONE, Integer.valueOf(R.drawable.yt_outline_phone_vd_theme_24));
        standardMap[109] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_ADD, Integer.valueOf(R.drawable.yt_outline_list_add_vd_theme_24));
        standardMap[110] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_AUDIO, Integer.valueOf(R.drawable.yt_outline_list_music_vd_theme_24));
        standardMap[111] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_CHECK, Integer.valueOf(R.drawable.yt_fill_list_check_vd_theme_24));
        standardMap[112] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST, Integer.valueOf(R.drawable.yt_outline_list_play_arrow_vd_theme_24));
        standardMap[113] = new SimpleImmutableEntry(IconType.OUTLINE_PLAYLIST_X, Integer.valueOf(R.drawable.yt_outline_list_remove_vd_theme_24));
        standardMap[114] = new SimpleImmutableEntry(IconType.OUTLINE_PLAY_CIRCLE, Integer.valueOf(R.drawable.quantum_ic_play_circle_outline_vd_theme_24));
        standardMap[115] = new SimpleImmutableEntry(IconType.OUTLINE_PLAY, Integer.valueOf(R.drawable.yt_outline_play_arrow_vd_theme_24));
        standardMap[116] = new SimpleImmutableEntry(IconType.OUTLINE_PODCAST_ADD, Integer.valueOf(R.drawable.yt_outline_podcast_add_vd_theme_24));
        standardMap[117] = new SimpleImmutableEntry(IconType.OUTLINE_PODCAST, Integer.valueOf(R.drawable.yt_outline_podcast_vd_theme_24));
        standardMap[118] = new SimpleImmutableEntry(IconType.OUTLINE_RSS, Integer.valueOf(R.drawable.yt_outline_rss_vd_theme_24));
        // The third NavigationPatch entry, the outline counterpart of FILL_SAMPLES. Like the other
        // three, its id is fixed at class initialization and is what every lookup of
        // OUTLINE_SAMPLES returns while the flag reads false.
        standardMap[119] = new SimpleImmutableEntry(IconType.OUTLINE_SAMPLES, Integer.valueOf(NavigationPatch.replaceNavigationIcon(R.drawable.yt_outline_samples_vd_theme_24)));
        standardMap[120] = new SimpleImmutableEntry(IconType.OUTLINE_SEARCH, Integer.valueOf(R.drawable.yt_outline_search_vd_theme_24));
        standardMap[121] = new SimpleImmutableEntry(IconType.OUTLINE_SHARE, Integer.valueOf(R.drawable.yt_outline_share_vd_theme_24));
        standardMap[122] = new SimpleImmutableEntry(IconType.OUTLINE_SHIELD_HEALTH, Integer.valueOf(R.drawable.yt_outline_shield_plus_vd_theme_24));
        standardMap[123] = new SimpleImmutableEntry(IconType.OUTLINE_SHORTS, Integer.valueOf(R.drawable.yt_outline_youtube_shorts_vd_theme_24));
        standardMap[124] = new SimpleImmutableEntry(IconType.OUTLINE_SHUFFLE, Integer.valueOf(R.drawable.yt_outline_arrow_shuffle_vd_theme_24));
        standardMap[125] = new SimpleImmutableEntry(IconType.OUTLINE_SLEEP_TIMER, Integer.valueOf(R.drawable.yt_outline_moon_z_vd_theme_24));
        standardMap[126] = new SimpleImmutableEntry(IconType.OUTLINE_SORT, Integer.valueOf(R.drawable.yt_outline_menu_sort_vd_theme_24));
        standardMap[127] = new SimpleImmutableEntry(IconType.OUTLINE_SPARKLES, Integer.valueOf(R.drawable.yt_outline_sparkle_vd_theme_24));
        standardMap[128] = new SimpleImmutableEntry(IconType.OUTLINE_SPARK, Integer.valueOf(R.drawable.yt_fill_spark_vd_theme_24));
        standardMap[129] = new SimpleImmutableEntry(IconType.OUTLINE_SPEAKER, Integer.valueOf(R.drawable.yt_outline_speaker_vd_theme_24));
        standardMap[130] = new SimpleImmutableEntry(IconType.OUTLINE_SPEAKER_STACK, Integer.valueOf(R.drawable.yt_outline_speaker_group_vd_theme_24));
        standardMap[131] = new SimpleImmutableEntry(IconType.OUTLINE_SQUARE_GRID2X2, Integer.valueOf(R.drawable.yt_outline_grid_2x2_vd_theme_24));
        standardMap[132] = new SimpleImmutableEntry(IconType.OUTLINE_STAR_CIRCLE, Integer.valueOf(R.drawable.quantum_ic_feature_highlight_vd_theme_24));
        // OUTLINE_STICKER uses a drawable ending in black_24, and OUTLINE_GOOGLE_MEET above does
        // the same. Both suffixes, black_24 and white_24, occur in this table alongside
        // vd_theme_24.
        standardMap[133] = new SimpleImmutableEntry(IconType.OUTLINE_STICKER, Integer.valueOf(R.drawable.yt_outline_youtube_shorts_sticker_black_24));
        standardMap[134] = new SimpleImmutableEntry(IconType.OUTLINE_SUBSCRIPTIONS, Integer.valueOf(R.drawable.yt_outline_subscriptions_vd_theme_24));
        // The same drawable as OUTLINE_BUBBLE_ELLIPSIS above. Each entry holds its own boxed id,
        // so editing one of the two entries leaves the other unchanged.
        standardMap[135] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_BUBBLE, Integer.valueOf(R.drawable.yt_outline_message_bubble_left_vd_theme_24));
        standardMap[136] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_PAGE_ALERT, Integer.valueOf(R.drawable.yt_outline_article_alert_vd_theme_24));
        standardMap[137] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_PAGE_CHECK, Integer.valueOf(R.drawable.yt_outline_article_check_vd_theme_24));
        standardMap[138] = new SimpleImmutableEntry(IconType.OUTLINE_TEXT_PAGE_INFO, Integer.valueOf(R.drawable.yt_outline_article_clarify_vd_theme_24));
        standardMap[139] = new SimpleImmutableEntry(IconType.OUTLINE_THUMB_DOWN, Integer.valueOf(R.drawable.yt_outline_thumb_down_white_24));
        standardMap[140] = new SimpleImmutableEntry(IconType.OUTLINE_THUMB_UP, Integer.valueOf(R.drawable.yt_outline_thumb_up_vd_theme_24));
        standardMap[141] = new SimpleImmutableEntry(IconType.OUTLINE_TRASH_CAN, Integer.valueOf(R.drawable.yt_outline_trash_can_vd_theme_24));
        standardMap[142] = new SimpleImmutableEntry(IconType.OUTLINE_TRENDING, Integer.valueOf(R.drawable.yt_outline_fire_vd_theme_24));
        standardMap[143] = new SimpleImmutableEntry(IconType.OUTLINE_TV, Integer.valueOf(R.drawable.yt_outline_tv_vd_theme_24));
        standardMap[144] = new SimpleImmutableEntry(IconType.OUTLINE_UNDO, Integer.valueOf(R.drawable.yt_outline_arrow_undo_vd_theme_24));
        standardMap[145] = new SimpleImmutableEntry(IconType.OUTLINE_UPLOAD, Integer.valueOf(R.drawable.quantum_ic_file_upload_vd_theme_24));
        standardMap[146] = new SimpleImmutableEntry(IconType.OUTLINE_VIEW_LIST, Integer.valueOf(R.drawable.yt_outline_list_view_vd_theme_24));
        standardMap[147] = new SimpleImmutableEntry(IconType.OUTLINE_X, Integer.valueOf(R.drawable.yt_outline_x_mark_vd_theme_24));
        // The fourth and last NavigationPatch entry. FILL_YOUTUBE_MUSIC and OUTLINE_YOUTUBE_MUSIC
        // each pass their own drawable through the call, so the two keys get separate results.
        standardMap[148] = new SimpleImmutableEntry(IconType.OUTLINE_YOUTUBE_MUSIC, Integer.valueOf(NavigationPatch.replaceNavigationIcon(R.drawable.yt_outline_youtube_music_vd_theme_24)));
        // Index 149 completes the standard table. Its key, OUTLINE_YOUTUBE, matches the
        // experimental table's last entry, as every index holds the same key in both arrays.
        standardMap[149] = new SimpleImmutableEntry(IconType.OUTLINE_YOUTUBE, Integer.valueOf(R.drawable.yt_outline_youtube_logo_icon_vd_theme_24));
        // The same Map.ofEntries rules apply as for the experimental table. Both fields are static
        // finals assigned once in this block, and the JVM runs the block once per class under its
        // initialization lock. Every instance and thread therefore sees the same two fully built
        // maps. An exception anywhere in the block, including inside replaceNavigationIcon, leaves
        // the class unusable.
        STANDARD_ICONS = Map.ofEntries(standardMap);
    }
}
