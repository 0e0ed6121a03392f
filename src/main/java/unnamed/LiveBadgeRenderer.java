package unnamed;

/** The badge of a live recording. */
public final class LiveBadgeRenderer {
  public static final LiveBadgeRenderer DEFAULT_INSTANCE = new LiveBadgeRenderer();
  public FormattedString label;
}
