/*
 * Builds the player configuration by filling a PlayerConfigBuilder, whose setFlags byte tracks
 * seven required properties. When all seven bits are set and a referring-app provider exists it
 * returns a PlayerConfigImpl. Otherwise it throws IllegalStateException naming each missing
 * property.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

public final class MediaPlaybackConfigFactory implements LazyProvider {
  public static PlayerConfig buildConfig() {
    PlayerConfigBuilder builder = new PlayerConfigBuilder();
    builder.setBackgroundNotificationIconResourceId(R.drawable.quantum_ic_video_youtube_white_24);
    // Each bit of setFlags marks a required property that has been set.
    byte flags = builder.setFlags;
    builder.enableRawCcSupport = true;
    builder.enableVss2StatsTracking = true;
    // OR with 0xe sets bits 2, 4 and 8, which the checks below map to enableVss2StatsTracking,
    // enableRawCcSupport and enableLegacyHeartbeatFlow; the last is not assigned here, so its
    // field keeps the builder's value.
    builder.setFlags = (byte) (flags | 0xe);
    builder.setOnesieEnabled(false);
    builder.referringAppProvider = new DefaultReferringAppProvider();
    builder.maximumConsecutiveSkippedUnplayableVideos = 10;
    byte currentFlags = builder.setFlags;
    builder.enableVss2UserPresenceTracking = true;
    // 0x60 sets bits 0x20 and 0x40, marking the skipped-video limit and user-presence tracking.
    builder.setFlags = (byte) (currentFlags | 0x60);
    builder.setBackgroundNotificationIconResourceId(R.drawable.yt_fill_youtube_music_white_24);
    builder.setOnesieEnabled(true);
    // 127 is 0x7f, all seven bits; bits 1 and 0x10 are not set directly here, so they must come
    // from the setter calls.
    if (builder.setFlags == 127) {
      ReferringAppProvider referringAppProvider = builder.referringAppProvider;
      if (referringAppProvider != null) {
        return new PlayerConfigImpl(builder.onesieEnabled, builder.enableVss2StatsTracking,
            builder.enableRawCcSupport, builder.enableLegacyHeartbeatFlow, referringAppProvider,
            builder.maximumConsecutiveSkippedUnplayableVideos, builder.enableVss2UserPresenceTracking);
      }
    }
    // Lists each unset property in bit order. Example: if only bit 1 is clear, the message is
    // "Missing required properties: onesieEnabled".
    StringBuilder missingProperties = new StringBuilder();
    if ((builder.setFlags & 1) == 0) {
      missingProperties.append(" onesieEnabled");
    }
    if ((builder.setFlags & 2) == 0) {
      missingProperties.append(" enableVss2StatsTracking");
    }
    if ((builder.setFlags & 4) == 0) {
      missingProperties.append(" enableRawCcSupport");
    }
    if ((builder.setFlags & 8) == 0) {
      missingProperties.append(" enableLegacyHeartbeatFlow");
    }
    if ((builder.setFlags & 0x10) == 0) {
      missingProperties.append(" backgroundNotificationIconResourceId");
    }
    if (builder.referringAppProvider == null) {
      missingProperties.append(" referringAppProvider");
    }
    if ((builder.setFlags & 0x20) == 0) {
      missingProperties.append(" maximumConsecutiveSkippedUnplayableVideos");
    }
    if ((builder.setFlags & 0x40) == 0) {
      missingProperties.append(" enableVss2UserPresenceTracking");
    }
    throw new IllegalStateException("Missing required properties:".concat(missingProperties.toString()));
  }

  @Override
  public final Object get() {
    throw null;
  }
}
