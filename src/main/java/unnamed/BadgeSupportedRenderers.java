package unnamed;

/** One badge of a queue row. Bits: 2 live badge, 0x2000000 inline badge. */
public final class BadgeSupportedRenderers {
  public int bitField0_;
  public MusicInlineBadgeRenderer musicInlineBadgeRenderer_;
  public LiveBadgeRenderer liveBadgeRenderer_;
}
