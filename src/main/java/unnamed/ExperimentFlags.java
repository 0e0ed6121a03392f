package unnamed;

import android.content.SharedPreferences;

/** The app's experiment and feature flags, read from one settings file, each at its plainest working value unless set. */
public final class ExperimentFlags {
  public static final String TABBED_PAGE = "tabbed_page";
  public static final String COMPACT_TABS = "compact_tabs";
  public static final String TRACING = "tracing";
  public static final String KEEP_INPUT_TEXT = "keep_input_text";
  public static final String DISMISS_RESULT = "dismiss_result";
  public static final String LANGUAGE_DETECTION = "language_detection";
  public static final String EXPERIMENTAL_ICONS = "experimental_icons";

  private final SharedPreferences settings;

  public ExperimentFlags(SharedPreferences settings) {
    this.settings = settings;
  }

  public final boolean getBoolean(long experimentId, boolean defaultValue) {
    return settings.getBoolean(Long.toString(experimentId), defaultValue);
  }

  public final boolean isEnabled(long experimentId) {
    return getBoolean(experimentId, false);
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

  public final boolean keepInputText() {
    return settings.getBoolean(KEEP_INPUT_TEXT, false);
  }

  public final boolean isDismissResultEnabled() {
    return settings.getBoolean(DISMISS_RESULT, false);
  }

  public final boolean isLanguageDetectionEnabled() {
    return settings.getBoolean(LANGUAGE_DETECTION, true);
  }

  public final boolean isExperimentalIconsEnabled() {
    return settings.getBoolean(EXPERIMENTAL_ICONS, false);
  }
}
