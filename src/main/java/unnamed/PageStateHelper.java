package unnamed;

/** Reports a page view as the interaction log's root page, when reporting is on. */
public final class PageStateHelper {
  static final long PAGE_REPORTING = 45386000L;

  private final ExperimentFlags flags;

  public PageStateHelper(ExperimentFlags flags) {
    this.flags = flags;
  }

  public final boolean isReportingEnabled() {
    return flags.getBoolean(PAGE_REPORTING, false);
  }

  public final void report(VisualElementLogger logger) {
    logger.attachElement(new VisualElement(VisualElementId.element(0)));
  }
}
