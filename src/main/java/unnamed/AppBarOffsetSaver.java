/*
 * Copies the app bar behavior's current top-and-bottom offset into the fragment, where
 * AppBarOffsetRestorer later reads it back.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

import java.util.function.Consumer;

public final class AppBarOffsetSaver implements Consumer {
  private final AbstractDetailPageFragment fragment;

  public AppBarOffsetSaver(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object behavior) {
    fragment.savedAppBarOffset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
  }
}
