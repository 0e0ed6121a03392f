package unnamed;

import android.view.View;

import java.util.Map;

/** Header presenters of a page go into its collapsing toolbar. */
public final class PageBindingFactory {
  private final Map factories;

  public PageBindingFactory(Map factories) {
    this.factories = factories;
  }

  public final PageBinding create(View root) {
    return new PageBinding(new UnbindContext(
        root.findViewById(anddea.yrf.youtube.music.R.id.detail_page_collapsing_toolbar), factories));
  }
}
