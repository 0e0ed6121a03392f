package app.revanced.extension.music.patches.general;

/** Patch hooks of general settings. */
public final class GeneralPatch {
  private GeneralPatch() {}

  /** No custom header is set: the app's own header drawable stays. */
  public static int getHeaderDrawableId(int original) {
    return original;
  }
}
