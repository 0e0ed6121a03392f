package unnamed;

import android.view.View;

/** The slate that covers the player while a live stream is offline. */
public final class LiveStreamSlate {
  public final View offlineSlate;
  public final View slateContent;

  public LiveStreamSlate(LiveSlateBinder binder, View offlineSlate) {
    this.offlineSlate = offlineSlate;
    this.slateContent = offlineSlate.findViewById(anddea.yrf.youtube.music.R.id.live_stream_offline_slate_content);
    binder.bind(slateContent);
  }

  public final boolean isShowing() {
    return offlineSlate.getVisibility() == View.VISIBLE;
  }
}
