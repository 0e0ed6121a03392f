package unnamed;

/** The player's status as the controls see it, and whether it is loading. */
public final class PlaybackState {
  public final PlaybackStatus status;
  public final boolean isLoading;

  public PlaybackState(PlaybackStatus status, boolean isLoading) {
    this.status = status;
    this.isLoading = isLoading;
  }

  public final boolean isError() {
    return status == PlaybackStatus.RECOVERABLE_ERROR || status == PlaybackStatus.UNRECOVERABLE_ERROR;
  }

  public final boolean isActive() {
    return status == PlaybackStatus.PLAYING || status == PlaybackStatus.PAUSED || isLoading;
  }

  public final boolean isPlayable() {
    return status != PlaybackStatus.NEW && !isError();
  }
}
