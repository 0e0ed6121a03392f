package unnamed;

public final class VideoStageState {
  public final VideoStage stage;
  public final boolean fromUser;

  public VideoStageState(VideoStage stage, boolean fromUser) {
    this.stage = stage;
    this.fromUser = fromUser;
  }
}
