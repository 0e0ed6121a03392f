package unnamed;

/** Subscribe button of a channel; bit 0x40 of bitField0 says subscriberCountText is set. */
public final class SubscribeButtonRenderer {
  public int bitField0;
  public String channelId;
  public boolean subscribed;
  public FormattedString subscriberCountText;
  public FormattedString subscribeText;
  public FormattedString unsubscribeText;
}
