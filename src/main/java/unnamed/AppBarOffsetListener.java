package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/** Follows the app bar's vertical offset as the header collapses. */
public interface AppBarOffsetListener extends AppBarLayout.OnOffsetChangedListener {
}
