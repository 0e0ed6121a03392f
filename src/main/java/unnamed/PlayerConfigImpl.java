/*
 * Immutable snapshot of the player configuration; the interface exposes only the skip limit, while
 * the other flags and the referring-app provider are read through the public final fields.
 */
package unnamed;

public final class PlayerConfigImpl implements PlayerConfig {
  public final boolean onesieEnabled;
  public final boolean enableVss2StatsTracking;
  public final boolean enableRawCcSupport;
  public final boolean enableLegacyHeartbeatFlow;
  public final ReferringAppProvider referringAppProvider;
  public final int maximumConsecutiveSkippedUnplayableVideos;
  public final boolean enableVss2UserPresenceTracking;

  /**
   * Argument order differs from the field block: the referring-app provider comes fifth, before
   * the skip count and the user-presence flag, so callers must pass them in exactly this order.
   */
  public PlayerConfigImpl(boolean onesieEnabled, boolean enableVss2StatsTracking, boolean enableRawCcSupport,
      boolean enableLegacyHeartbeatFlow, ReferringAppProvider referringAppProvider,
      int maximumConsecutiveSkippedUnplayableVideos, boolean enableVss2UserPresenceTracking) {
    this.onesieEnabled = onesieEnabled;
    this.enableVss2StatsTracking = enableVss2StatsTracking;
    this.enableRawCcSupport = enableRawCcSupport;
    this.enableLegacyHeartbeatFlow = enableLegacyHeartbeatFlow;
    this.referringAppProvider = referringAppProvider;
    this.maximumConsecutiveSkippedUnplayableVideos = maximumConsecutiveSkippedUnplayableVideos;
    this.enableVss2UserPresenceTracking = enableVss2UserPresenceTracking;
  }

  @Override
  public final int getMaximumConsecutiveSkippedUnplayableVideos() {
    return maximumConsecutiveSkippedUnplayableVideos;
  }
}
