package unnamed;

/** A renderer of a queue item: what kind it is, the view it points at, and its overlay. */
public final class RendererItem {
  public static final String TOOLTIP = "tooltip";
  public final String type;
  public final String anchor;
  public final Overlay thumbnail;

  public RendererItem(String type, String anchor, Overlay thumbnail) {
    this.type = type;
    this.anchor = anchor;
    this.thumbnail = thumbnail;
  }
}
