/*
 * Replaces a container's children with one TextView per badge, showing the badge's text, then
 * colours the children with the style's text colour. refreshBadges only recolours, and it casts
 * every child to TextView, so the container must hold nothing else.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

/** Puts badge views into a container. */
public final class BadgeBinder {
  private BadgeBinder() {}

  public static void bindBadges(RendererList badges, ViewGroup container, BadgeStyle style, MutationRegistry registry) {
    container.removeAllViews();
    for (Object badge : badges.items) {
      TextView view = new TextView(container.getContext());
      view.setText(((BadgeRenderer) badge).text);
      container.addView(view);
    }
    refreshBadges(container, style);
  }

  public static void refreshBadges(ViewGroup container, BadgeStyle style) {
    for (int i = 0; i < container.getChildCount(); i++) {
      ((TextView) container.getChildAt(i)).setTextColor(style.textColor);
    }
  }
}
