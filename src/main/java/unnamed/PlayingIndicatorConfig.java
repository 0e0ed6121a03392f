package unnamed;

/** How fast the now-playing indicator moves; bit 1 marks the speed set. */
public final class PlayingIndicatorConfig {
  public static final PlayingIndicatorConfig DEFAULT_INSTANCE = new PlayingIndicatorConfig();
  public int bitField0_;
  public float animationSpeed_;
}
