package unnamed;

public enum VideoStage {
  NEW,
  PLAYING,
  ENDED
}
