package unnamed;

import android.content.SharedPreferences;

/** The app's experiment and feature flags, read from one settings file; all default to off. */
public final class ExperimentFlags {
  public static final String TABBED_PAGE = "tabbed_page";
  public static final String COMPACT_TABS = "compact_tabs";
  public static final String TRACING = "tracing";
  public static final String EXPERIMENTAL_ICONS = "experimental_icons";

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

  public final boolean isExperimentalIconsEnabled() {
    return settings.getBoolean(EXPERIMENTAL_ICONS, false);
  }
}
