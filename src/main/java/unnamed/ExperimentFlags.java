package unnamed;

/** The app's experiment flags, each at its plainest working value unless set. */
public final class ExperimentFlags {
  public boolean keepInputText;
  public boolean dismissResult;
  public boolean languageDetection = true;
  public final java.util.Set<Long> enabled = new java.util.HashSet<>();

  public final boolean keepInputText() {
    return keepInputText;
  }

  public final boolean isDismissResultEnabled() {
    return dismissResult;
  }

  public final boolean isLanguageDetectionEnabled() {
    return languageDetection;
  }

  public final boolean isEnabled(long flag) {
    return enabled.contains(flag);
  }
}
