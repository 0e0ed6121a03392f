package unnamed;

import android.content.SharedPreferences;

import anddea.yrf.youtube.music.R;

/** The app's experiment and feature flags, read from one settings file; all default to off. */
public final class ExperimentFlags implements Experiments, ActionBarFlags, PlaybackExperiments, FeatureFlags,
    LayoutExperiments, SheetExperiments {
  public static final String TABBED_PAGE = "tabbed_page";
  public static final String COMPACT_TABS = "compact_tabs";
  public static final String TRACING = "tracing";

  private final SharedPreferences settings;

  public ExperimentFlags(SharedPreferences settings) {
    this.settings = settings;
  }

  public final boolean getBoolean(long experimentId, boolean defaultValue) {
    return settings.getBoolean(Long.toString(experimentId), defaultValue);
  }

  public final boolean isTracingEnabled() {
    return settings.getBoolean(TRACING, false);
  }

  public final boolean isTabbedPageEnabled() {
    return settings.getBoolean(TABBED_PAGE, false);
  }

  public final boolean isCompactTabsEnabled() {
    return settings.getBoolean(COMPACT_TABS, false);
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

  public final boolean hidesLikeCounts() {
    return settings.getBoolean("hide_like_counts", false);
  }
}
