/*
 * Binds a badge model by picking one of two presenters. When the model carries the inline-badge
 * extension, it turns that into an icon badge for the icon presenter. Otherwise it reads the
 * live-badge extension and builds a text chip with a label, a background colour and white text for
 * the text presenter. The chosen presenter is kept in a field, so getView and unbind go to it.
 * Before any bind, or after unbind, the icon presenter's view is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.protos.youtube.api.innertube.BadgeRenderers;
import com.google.protos.youtube.api.innertube.MusicInlineBadgeRendererOuterClass;

/** Shows a badge of a queue row: an inline badge as its icon, a live badge as a red text chip. */
public final class SupportedBadgePresenter implements ItemPresenter {
  private final Context context;
  private final MusicIconPresenter iconPresenter;
  private final TextBadgeViewHolder textPresenter;
  /**
   * The presenter the last bind chose; null before the first bind and again after unbind.
   */
  private ItemPresenter bound;

  public SupportedBadgePresenter(Context context, MusicIconPresenter iconPresenter, TextBadgeViewHolder textPresenter) {
    this.context = context;
    this.iconPresenter = iconPresenter;
    this.textPresenter = textPresenter;
  }

  @Override
  public final View getView() {
    return bound == null ? iconPresenter.getView() : bound.getView();
  }

  @Override
  public final void bind(BindingContext bindingContext, Object model) {
    SupportedBadgeRenderer badge = (SupportedBadgeRenderer) model;
    if (badge.extensions.hasField(MusicInlineBadgeRendererOuterClass.musicInlineBadgeRenderer.descriptor)) {
      MusicInlineBadgeRenderer inline =
          (MusicInlineBadgeRenderer) badge.getExtension(MusicInlineBadgeRendererOuterClass.musicInlineBadgeRenderer);
      IconBadgeRenderer icon = new IconBadgeRenderer();
      // Bit 4 is set only when the inline badge has an icon, and bit 8 below only when it has
      // accessibility data, so each flag matches a field that was actually copied.
      icon.bitField0 = inline.icon == null ? 0 : 4;
      icon.icon = inline.icon;
      if (inline.accessibilityData != null) {
        icon.bitField0 |= 8;
        icon.accessibility = inline.accessibilityData;
      }
      bound = iconPresenter;
      iconPresenter.bind(bindingContext, icon);
    } else {
      // Any badge without the inline extension is read as a live badge.
      LiveBadgeRenderer live = (LiveBadgeRenderer) badge.getExtension(BadgeRenderers.liveBadgeRenderer);
      TextBadgeRenderer text = new TextBadgeRenderer();
      // A live badge with no label of its own shows the queue_live string as plain text.
      text.text_ = live.label != null ? live.label : TextFormats.plainText(context.getString(anddea.yrf.youtube.music.R.string.queue_live));
      // By the text badge's bit layout, 4 and 8 mark the background and text colours as set; 0x10
      // stays clear, so no border colour is used.
      text.bitField0_ = 4 | 8;
      text.backgroundColor_ = context.getColor(anddea.yrf.youtube.music.R.color.queue_live_badge);
      // Opaque white in ARGB.
      text.textColor_ = 0xFFFFFFFF;
      bound = textPresenter;
      textPresenter.bind(bindingContext, text);
    }
  }

  @Override
  public final void unbind(UnbindContext unbindContext) {
    if (bound != null) {
      // Clearing the field makes getView fall back to the icon presenter's view and makes a second
      // unbind do nothing.
      bound.unbind(unbindContext);
      bound = null;
    }
  }
}
