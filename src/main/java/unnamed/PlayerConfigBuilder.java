/*
 * Only two setters record their bit here, 0x01 for the onesie flag and 0x10 for the notification
 * icon; the other fields are assigned directly and leave setFlags unchanged.
 */
package unnamed;

/** Collects the player's configuration; each bit of setFlags marks a required property as set. */
public final class PlayerConfigBuilder {
  public byte setFlags;
  public boolean onesieEnabled;
  public boolean enableVss2StatsTracking;
  public boolean enableRawCcSupport;
  public boolean enableLegacyHeartbeatFlow;
  public boolean enableVss2UserPresenceTracking;
  public int backgroundNotificationIconResourceId;
  public int maximumConsecutiveSkippedUnplayableVideos;
  public ReferringAppProvider referringAppProvider;

  public final void setOnesieEnabled(boolean enabled) {
    onesieEnabled = enabled;
    // OR keeps bits set earlier; the cast back to byte is needed because | widens to int.
    setFlags = (byte) (setFlags | 0x01);
  }

  public final void setBackgroundNotificationIconResourceId(int resId) {
    backgroundNotificationIconResourceId = resId;
    setFlags = (byte) (setFlags | 0x10);
  }
}
