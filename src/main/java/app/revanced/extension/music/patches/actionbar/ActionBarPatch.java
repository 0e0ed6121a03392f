package app.revanced.extension.music.patches.actionbar;

import android.view.View;

/** Patch hooks of the action bar's settings. */
public final class ActionBarPatch {
  private ActionBarPatch() {}

  /** Hides the like and dislike button with its setting ("music.hide_like_dislike"). */
  public static void hideLikeDislikeButton(View view) {
    if (Boolean.getBoolean("music.hide_like_dislike")) {
      view.setVisibility(View.GONE);
    }
  }
}
