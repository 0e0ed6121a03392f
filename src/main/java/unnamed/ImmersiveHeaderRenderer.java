package unnamed;

import com.google.protobuf.ByteString;

/** The large header of an album or playlist page; bit 1 of bitField0 says title is set. */
public final class ImmersiveHeaderRenderer extends MusicElementHeader {
  public int bitField0;
  public FormattedString title;
  public FormattedString description;
  public RendererWrapper thumbnail;
  public RendererWrapper subscribeButton;
  public RendererWrapper menu;
  public RendererWrapper descriptionToggleButton;
  public RendererWrapper playButton;
  public RendererWrapper radioButton;
  public ByteString trackingParams = ByteString.EMPTY;
}
