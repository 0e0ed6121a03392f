package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/** One track of a page: its title, its artist line and the command that plays it. */
public final class ItemRenderer {
  public FormattedString title;
  public FormattedString subtitle;
  public Object navigationEndpoint;
  public ByteString trackingParams = ByteString.EMPTY;
  /** Bits: 0x80 endpoint, 0x100 reveal buttons, 0x200 swipeable row, 0x800000 engagement bar. */
  public int bitField0;
  public int itemHeight;
  public int displayStyle;
  public int availability;
  public int buttonsStyle;
  public FormattedString index;
  public RendererWrapper thumbnail;
  public List thumbnailOverlays = new ArrayList();
  public RendererWrapper customIndexColumn;
  public RendererWrapper menu;
  public RendererWrapper contributorAvatars;
  public RendererWrapper engagementBar;
  public RendererWrapper swipeableRowRenderer;
  public RendererWrapper swipeToRevealRenderer;
  public List subtitleBadges = new ArrayList();
  public AccessibilityData accessibilityData;
  public ItemDetails details;
}
