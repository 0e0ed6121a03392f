/*
 * Reads each boolean from one SharedPreferences on every call, so a changed setting takes effect
 * the next time it is asked. It serves the values through many narrow interfaces that callers
 * depend on. Numbered experiments are keyed by their id as decimal text, and named flags by string
 * keys, some shared through the public constants. The media route icon is fixed rather than
 * stored.
 */
package unnamed;

import android.content.SharedPreferences;

import anddea.yrf.youtube.music.R;

/** The app's experiment and feature flags, read from one settings file, each at its plainest working value unless set. */
public final class ExperimentFlags implements Experiments, ActionBarFlags, PlaybackExperiments, FeatureFlags,
    LayoutExperiments, SheetExperiments, OverlayFeatureFlags, PlayerUiSettings, ExperimentSettings, DeviceConfig,
    OfflineSettings {
  /**
   * Public so that other code can name the same preference keys these getters read.
   */
  public static final String TABBED_PAGE = "tabbed_page";
  public static final String COMPACT_TABS = "compact_tabs";
  public static final String TRACING = "tracing";
  public static final String KEEP_INPUT_TEXT = "keep_input_text";
  public static final String DISMISS_RESULT = "dismiss_result";
  public static final String LANGUAGE_DETECTION = "language_detection";
  public static final String EXPERIMENTAL_ICONS = "experimental_icons";

  /**
   * Looked up on each call and never cached here, so values never go stale.
   */
  private final SharedPreferences settings;

  public ExperimentFlags(SharedPreferences settings) {
    this.settings = settings;
  }

  /**
   * Keys an experiment by its id as decimal text, e.g. 45 reads the boolean stored under "45". The
   * default applies when the key is unset.
   */
  public final boolean getBoolean(long experimentId, boolean defaultValue) {
    return settings.getBoolean(Long.toString(experimentId), defaultValue);
  }

  /**
   * Experiments that are not set count as off.
   */
  public final boolean isEnabled(long experimentId) {
    return getBoolean(experimentId, false);
  }

  /**
   * The player flags below are read under literal keys with no shared constant.
   */
  public final boolean usePlaybackRateTextButton() {
    return settings.getBoolean("playback_rate_text_button", false);
  }

  public final boolean useSeekButtons() {
    return settings.getBoolean("seek_buttons", false);
  }

  public final boolean useGestureSeek() {
    return settings.getBoolean("gesture_seek", false);
  }

  @Override
  public final boolean useOverlayQueueButtons() {
    return settings.getBoolean("overlay_queue_buttons", false);
  }

  @Override
  public final boolean hideLikeAnimation() {
    return settings.getBoolean("hide_like_animation", false);
  }

  /**
   * These flags use the public key constants, so writers must store under the same names.
   */
  public final boolean isTracingEnabled() {
    return settings.getBoolean(TRACING, false);
  }

  public final boolean isTabbedPageEnabled() {
    return settings.getBoolean(TABBED_PAGE, false);
  }

  public final boolean isCompactTabsEnabled() {
    return settings.getBoolean(COMPACT_TABS, false);
  }

  public final boolean keepInputText() {
    return settings.getBoolean(KEEP_INPUT_TEXT, false);
  }

  public final boolean isDismissResultEnabled() {
    return settings.getBoolean(DISMISS_RESULT, false);
  }

  /**
   * Unlike most flags here, language detection is on until a setting turns it off.
   */
  public final boolean isLanguageDetectionEnabled() {
    return settings.getBoolean(LANGUAGE_DETECTION, true);
  }

  @Override
  public final boolean isSecondaryActionRowEnabled() {
    return settings.getBoolean("secondary_action_row", false);
  }

  @Override
  public final boolean isBlocksEnabled() {
    return settings.getBoolean("blocks", false);
  }

  @Override
  public final boolean isCompanionBannerEnabled() {
    return settings.getBoolean("companion_banner", false);
  }

  /**
   * Not a setting: it always returns the same drawable, whatever the preferences hold.
   */
  @Override
  public final int getMediaRouteIconRes() {
    return R.drawable.media_route_icon;
  }

  @Override
  public final boolean isTitleClickEnabled() {
    return settings.getBoolean("title_click", false);
  }

  @Override
  public final boolean isPlayerEventLoggingEnabled() {
    return settings.getBoolean("player_event_logging", false);
  }

  @Override
  public final boolean isVideoActionBarEnabled() {
    return settings.getBoolean("video_action_bar", false);
  }

  /** On unless turned off: the player's speed button is the way to change speed. */
  @Override
  public final boolean isPlaybackRateButtonEnabled() {
    return settings.getBoolean("playback_rate_button", true);
  }

  /**
   * Defaults to true, so the badge sits over the thumbnail unless turned off.
   */
  @Override
  public final boolean isOfflineBadgeOverThumbnail() {
    return settings.getBoolean("offline_badge_over_thumbnail", true);
  }

  public final boolean hidesLikeCounts() {
    return settings.getBoolean("hide_like_counts", false);
  }

  public final boolean isExperimentalIconsEnabled() {
    return settings.getBoolean(EXPERIMENTAL_ICONS, false);
  }
}
