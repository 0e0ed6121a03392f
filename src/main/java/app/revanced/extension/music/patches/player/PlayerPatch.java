package app.revanced.extension.music.patches.player;

import android.view.View;

/** Patch hooks of the player's settings; with a setting off the app's own behaviour stays. */
public final class PlayerPatch {
  private PlayerPatch() {}

  /** The mini player's next button shows only with its setting ("music.mini_player_buttons"). */
  public static void setNextButtonOnClickListener(View button) {
    setMiniPlayerButton(button, anddea.yrf.youtube.music.R.id.player_control_next_button);
  }

  public static void setPreviousButtonOnClickListener(View button) {
    setMiniPlayerButton(button, anddea.yrf.youtube.music.R.id.player_control_previous_button);
  }

  private static void setMiniPlayerButton(View button, int playerButtonId) {
    boolean shown = Boolean.getBoolean("music.mini_player_buttons");
    button.setVisibility(shown ? View.VISIBLE : View.GONE);
    if (shown) {
      button.setOnClickListener(v -> v.getRootView().findViewById(playerButtonId).performClick());
    }
  }

  /** Whether the mini player takes the album's colour ("music.mini_player_color"). */
  public static boolean changeMiniPlayerColor() {
    return Boolean.getBoolean("music.mini_player_color");
  }

  /** No custom background: the album's gradient colours stay. */
  public static int[] changePlayerBackgroundColor(int[] colors) {
    return colors;
  }
}
