/*
 * On each click, gets the playback controller from the provider at that moment and toggles between
 * playing and paused.
 */
package unnamed;

import android.view.View;

public final class PlayPauseClickListener implements View.OnClickListener {
  private final MusicPlayerPageController controller;
  private final DependencyProvider playbackControllerProvider;

  public PlayPauseClickListener(MusicPlayerPageController controller, DependencyProvider playbackControllerProvider) {
    this.controller = controller;
    this.playbackControllerProvider = playbackControllerProvider;
  }

  /**
   * Whatever the provider returns is cast to PlaybackController, so the provider must supply one.
   */
  @Override
  public final void onClick(View view) {
    ((PlaybackController) playbackControllerProvider.get()).togglePlayPause();
  }
}
