package unnamed;

/** Base of an activity's peer: the hooks its activity calls when it detaches or hides its UI. */
public abstract class AudioPreviewPeerBase {
  public abstract void onDetached();

  public abstract void onUiHidden();
}
