package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AppBarHelper {
  private AppBarHelper() {}

  /** The toolbar draws no title of its own; the header shows it. */
  public static void setUpCollapsingToolbar(CollapsingToolbarLayout layout) {
    layout.setTitleEnabled(false);
  }

  public static void clearToolbar(Toolbar toolbar) {
    toolbar.setNavigationOnClickListener(null);
    toolbar.setOnMenuItemClickListener(null);
  }

  /** Expands the app bar again for the list that now scrolls it, which starts at its top. */
  public static void attachScrollingView(AppBarLayout appBarLayout, RecyclerView list) {
    if (list != null && !list.canScrollVertically(-1)) {
      appBarLayout.setExpanded(true, false);
    }
  }
}
