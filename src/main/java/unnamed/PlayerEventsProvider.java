/*
 * Turns player callbacks into two streams. A state change remembers its status and emits a video
 * stage; a flags change with the play/pause bit emits a PlaybackState with that remembered status,
 * never loading.
 */
package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The player's events as streams: its playback state on each play/pause change, and its video stage. */
public final class PlayerEventsProvider implements PlayerListener {
  public final PublishSubject playbackStateEvents = PublishSubject.create();
  public final PublishSubject videoStageEvents = PublishSubject.create();
  private PlaybackStatus status = PlaybackStatus.NEW;

  public final PlayerEventsProvider events() {
    return this;
  }

  @Override
  public final void onPlaybackStateChanged(int state, int previousState) {
    // state must be a PlaybackStatus ordinal, 0 to 5.
    status = PlaybackStatus.values()[state];
    // PAUSED and both error statuses also count as the PLAYING stage.
    VideoStage stage = status == PlaybackStatus.ENDED ? VideoStage.ENDED
        : status == PlaybackStatus.NEW ? VideoStage.NEW : VideoStage.PLAYING;
    videoStageEvents.onNext(new VideoStageState(stage, false));
  }

  @Override
  public final void onPlayerFlagsChanged(int flags) {
    if ((flags & PlaybackController.FLAG_PLAY_PAUSE) != 0) {
      playbackStateEvents.onNext(new PlaybackState(status, false));
    }
  }
}
