package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {
  private FragmentUtils() {}

  /** A fragment without a view to change. */
  public static boolean isUnavailable(Fragment fragment) {
    return !fragment.isAdded() || fragment.isRemoving() || fragment.getView() == null;
  }
}
