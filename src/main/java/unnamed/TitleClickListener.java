/*
 * Switches the player page's watch-while layout to its expanded up-next mode whenever the view
 * this listener is set on is tapped.
 */
package unnamed;

import android.view.View;

/** A tap on the title opens the queue. */
public final class TitleClickListener implements View.OnClickListener {
  private final MusicPlayerPageController controller;

  public TitleClickListener(MusicPlayerPageController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    controller.watchWhileLayout.setMode(PlayerLayoutType.UP_NEXT_EXPANDED);
  }
}
