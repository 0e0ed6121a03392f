/*
 * Given the app bar's behavior, puts back the offset the fragment saved; run AppBarOffsetSaver
 * first, or it applies whatever savedAppBarOffset already holds.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

import java.util.function.Consumer;

public final class AppBarOffsetRestorer implements Consumer {
  private final AbstractDetailPageFragment fragment;

  public AppBarOffsetRestorer(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object behavior) {
    ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(fragment.savedAppBarOffset);
  }
}
