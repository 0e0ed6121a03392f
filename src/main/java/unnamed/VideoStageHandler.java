package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoStageHandler implements Consumer {
  private final PlaybackStateObserver observer;

  public VideoStageHandler(PlaybackStateObserver observer) {
    this.observer = observer;
  }

  @Override
  public final void accept(Object stage) {
    observer.onVideoStage((VideoStageState) stage);
  }
}
