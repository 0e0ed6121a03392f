package app.revanced.extension.music.patches.navigation;

/** Patch hooks of the navigation bar. */
public final class NavigationPatch {
  private NavigationPatch() {}

  /** No custom navigation icon is set: the app's own drawable stays. */
  public static int replaceNavigationIcon(int original) {
    return original;
  }
}
